/*
 * Forwards the card number and password to the login repository and returns its result.
 */
package app.login

class LoginAction(
    private val viewModel: LoginViewModel,
    private val cardNumber: String,
    private val password: String
) {
    suspend operator fun invoke() = viewModel.loginRepository.login(cardNumber, password)
}
