/*
 * Loads the registered cards and, on success, replaces the view model's saved list; a null
 * response gives an empty list, while a failure leaves the current list as it was.
 */
package app.login

import app.result.Result
import com.brisato.commercial_drivers.android.service.TabletRegisteredCardResponse

class LoadRegisteredCardsAction(
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke() {
        when (val result = viewModel.tabletVendorAuthRepository.loadRegisteredCards()) {
            is Result.Failure -> {}
            is Result.Success<*> -> {
                val cards = (result.value as TabletRegisteredCardResponse?)?.registeredCards ?: emptyList()
                viewModel._savedCardNumbers.value = cards
            }
        }
    }
}
