/*
 * Wraps a packed Long and names it by exact equality with three constants. Any other value reports
 * Invalid.
 */
package app.units

@JvmInline
value class TextUnit(val packedValue : Long) {

    companion object {
        /**
         * Checks are exact equality, so describe(0x100000001L) returns "Invalid", not "Sp".
         */
        inline fun describe(l: Long): String = when {
            l.isUnspecified -> "Unspecified"
            l.isSp -> "Sp"
            l.isEm -> "Em"
            else -> "Invalid"
        }

        inline val Long.isSp: Boolean get() = this == 0x100000000L
        inline val Long.isEm: Boolean get() = this == 0x200000000L
        inline val Long.isUnspecified: Boolean get() = this == 0L

        /**
         * Plain Long equality; no unit-aware comparison is done.
         */
        inline fun same(l: Long, r: Long): Boolean = l == r
    }

    override fun toString(): String {
        return describe(packedValue)
    }
}
