/*
 * Checks password strength: 8 to 16 characters, no whitespace, at least one ASCII uppercase
 * letter, one lowercase letter, one digit and one special character.
 */
package app.util

object PasswordValidator {
    fun isValidPassword(password: String): Boolean {
        return password.length in 8..16 && hasNoWhitespace(password) &&
                password.contains(Regex("[A-Z]")) &&
                password.contains(Regex("[a-z]")) &&
                password.contains(Regex("[0-9]")) &&
                hasSpecialCharacter(password)
    }

    fun hasNoWhitespace(input: String): Boolean =
        input.none { it.isWhitespace() }


    fun hasSpecialCharacter(input: String): Boolean {
        var hasSpecial = false
        input.forEach { char ->
            when {
                char in "@$!%*#?&" -> {
                    hasSpecial = true
                }

                // Any other symbol rejects the whole password at once, so "Abcdef1!" passes but
                // "Abcdef1!-" fails on the hyphen.
                !char.isLetterOrDigit() && hasNoWhitespace(char.toString()) -> {
                    return false
                }
            }
        }

        return hasSpecial
    }
}
