// Stands for kotlin.text's CharSequence.isBlank under the readable name strings.StringUtils that
// the decompiled StyledLabel calls.
package strings

object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
