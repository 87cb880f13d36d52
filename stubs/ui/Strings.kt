// Stands for kotlin.text's CharSequence.isBlank under the readable name strings.StringUtils that
// the decompiled StyledLabel calls, and CharSequence.contains (the fuel prompt screen).
package strings

object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
