// Kotlin stdlib text under R8-shrunk names: H8.o_2.m = StringsKt.contains(CharSequence, CharSequence, ignoreCase).
package H8

object o_2 {
    @JvmStatic
    fun m(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
