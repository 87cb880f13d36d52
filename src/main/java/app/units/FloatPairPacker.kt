/*
 * Packs two floats' raw bits into one Long, first in the high 32 bits, second in the low 32.
 */
package app.units

object FloatPairPacker {

    /**
     * Masking stops a negative second value's sign extension from overwriting the first value's
     * bits.
     */
    inline fun pack(first : Float, second : Float) = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
}
