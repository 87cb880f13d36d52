/*
 * Treats a Long as two floats packed by FloatPairPacker, x in the high 32 bits and y in the low 32
 * bits. Companion helpers add and subtract component-wise and return raw packed Longs, not
 * Velocity values.
 */
package app.units

@JvmInline
value class Velocity(val packedValue: Long) {
    companion object {
        const val ZeroIndex : Int = 0

        inline fun getX(l : Long) = Float.fromBits((l ushr 32).toInt())
        /**
         * Masking keeps only the low half, e.g. getY(FloatPairPacker.pack(1f, 2f)) is 2f.
         */
        inline fun getY(l : Long) = Float.fromBits((l and 0xffffffff).toInt())

        /**
         * Packs two zero floats, which gives 0L.
         */
        val Zero = FloatPairPacker.pack(0f, 0f)

        inline fun minus(l: Long, r: Long): Long = FloatPairPacker.pack(
            getX(l) - getX(r),
            getY(l) - getY(r)
        )

        inline fun plus(l: Long, r: Long): Long = FloatPairPacker.pack(
            getX(l) + getX(r),
            getY(l) + getY(r)
        )
        fun formatVelocity(l : Long) : String {
            return "(${getX(l)}, ${getY(l)}) px/sec"
        }
    }

    override fun toString() = formatVelocity(packedValue)

    /**
     * Returns a packed Long, not a Velocity; an omitted component keeps its current value.
     */
    fun copy(x : Float = getX(packedValue), y : Float = getY(packedValue)): Long = FloatPairPacker.pack(x, y)
}
