/*
 * Asks the view model's repository to validate a card number and PIN, as a suspendable call.
 */
package signup

class ValidateCardPinCoroutine(
    val viewModel: SignupViewModel,
    val cardNumber: String,
    val pin: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.signupRepository.validateCardPin(cardNumber, pin)
    }
}
