/*
 * Deletes a saved card through the vendor auth repository and writes the outcome into the view
 * model's public state. Success publishes the number as removed and filters every equal entry out
 * of the saved list; failure resets the removed number to empty. Both branches clear loading.
 */
package app.login

import app.result.Result

class DeleteCardAction(
    private val viewModel: LoginViewModel,
    private val cardNumber: String,
    private val password: String
) {
    suspend operator fun invoke() {
        when (val result = viewModel.tabletVendorAuthRepository.updateVendorData(cardNumber, password)) {
            is Result.Success<*> -> {
                viewModel._removedCardNumber.value = cardNumber
                viewModel._savedCardNumbers.value = viewModel._savedCardNumbers.value.filter { it != cardNumber }
                viewModel.loading.value = false
            }
            is Result.Failure -> {
                viewModel._removedCardNumber.value = ""
                viewModel.loading.value = false
            }
        }
    }
}
