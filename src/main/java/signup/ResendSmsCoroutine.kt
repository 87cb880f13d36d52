/*
 * Wraps a request to resend the SMS code for the given card and phone as a suspendable call.
 */
package signup

class ResendSmsCoroutine(
    val viewModel: SignupViewModel,
    val cardNumber: String,
    val phoneNumber: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.signupRepository.resendSmsCode(cardNumber, phoneNumber, true)
    }
}
