// Stands for kotlin.text's CharSequence.trim/isBlank and Kotlin's equality intrinsic under the
// readable names app.text.StringUtils and app.text.StringEquality that the station and route files call.
package app.text

object StringUtils {
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

object StringEquality {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b
}
