// Stands for a library object under the shrunk package name M whose instance AppColors' init reads
// once and discards (an object whose constant values the compiler inlined, most likely one of
// material3's internal color token objects). Which library object it is is not known, so this is
// an empty object: reading it has no effect, as in the original.
package M

object c_2 {
    @JvmField val a: c_2 = this
}
