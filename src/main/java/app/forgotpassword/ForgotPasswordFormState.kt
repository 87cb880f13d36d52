/*
 * Immutable snapshot of the forgot-password form. Every field defaults to null and isDataValid to
 * true, so an empty instance counts as valid.
 */
package app.forgotpassword

data class ForgotPasswordFormState(
    val prefixText: String? = null,
    val cardNo: String? = null,
    val redactedCardNumber: String? = null,
    val cardNumberError: Int? = null,
    val pin: String? = null,
    val cardNoError: Int? = null,
    val pinError: Int? = null,
    val passwordError: Int? = null,
    val isDataValid: Boolean = true
)
