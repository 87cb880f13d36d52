package app.ui.password

import app.result.Result as Result2
import app.startup.LocalStorage
import app.storage.StorageKeys
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

class LoginLambda(private val viewModel: AuthViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is sent when validation fails; validateInputs may still set field error states.
        if (viewModel.validateInputs(viewModel.username.value, viewModel.password.value)) {
            // Set before launch so the loading state shows while the sign-in call runs.
            viewModel.isLoading.value = true
            viewModel.launch(
                viewModel.viewModelScope,
                StoredCredentialsLambda(viewModel),
                viewModel.selectedIndex,
                success = { viewModel.isLoading.value = false },
                error = ClearLoadingLambda(viewModel),
            )
        }
    }

    // Sends the stored credentials together with the entered value; a missing store fails the cast.
    private class StoredCredentialsLambda(private val viewModel: AuthViewModel) :
        suspend () -> Result2<*> {
        override suspend fun invoke(): Result2<*> {
            return viewModel.signupRepository.signIn(
                LocalStorage.prefs?.getString(StorageKeys.cardNumber.key, "") as String,
                LocalStorage.prefs?.getString(StorageKeys.password.key, "") as String,
                viewModel.username.value
            )
        }
    }
}
