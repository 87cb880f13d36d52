/*
 * Runs the change-password request. When both fields pass validateInputs, it sets isLoading and
 * hands a request lambda to the view model's launch, with success and error callbacks that each
 * set isLoading back to false. The request sends the card number and password from LocalStorage,
 * together with the new password, through signupRepository.signIn.
 */
package app.ui.password

import app.result.Result
import app.startup.LocalStorage
import app.storage.StorageKeys
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

class ChangePasswordLambda(private val viewModel: AuthViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Field values are read from the flows rather than passed in. If validation fails, nothing
        // is launched and isLoading is left unchanged.
        if (viewModel.validateInputs(viewModel.newPassword.value, viewModel.confirmation.value)) {
            viewModel.isLoading.value = true
            viewModel.launch(
                viewModel.viewModelScope,
                StoredCredentialsLambda(viewModel),
                viewModel.requestStatus,
                success = { viewModel.isLoading.value = false },
                error = ClearLoadingLambda(viewModel),
            )
        }
    }

    // Sends the stored credentials together with the entered value; a missing store fails the cast.
    private class StoredCredentialsLambda(private val viewModel: AuthViewModel) :
        suspend () -> Result<*> {
        override suspend fun invoke(): Result<*> {
            return viewModel.signupRepository.signIn(
                LocalStorage.prefs?.getString(StorageKeys.cardNumber.key, "") as String,
                LocalStorage.prefs?.getString(StorageKeys.password.key, "") as String,
                viewModel.newPassword.value
            )
        }
    }
}
