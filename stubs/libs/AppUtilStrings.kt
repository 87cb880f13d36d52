// Stands for kotlin.text's CharSequence helpers (isEmpty, trim) under the readable name
// app.util.StringUtils that the decompiled AuthViewModel and StationInfoHandler call.
package app.util

object StringUtils {
    @JvmStatic fun isEmpty(text: CharSequence): Boolean = text.isEmpty()
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
}
