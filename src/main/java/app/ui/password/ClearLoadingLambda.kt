package app.ui.password

import app.result.Result as Result2

/**
 * Failure callback; stops the loading indicator and ignores the failure itself.
 */
class ClearLoadingLambda(private val viewModel: AuthViewModel) : (Result2.Failure) -> Unit {
    override fun invoke(it: Result2.Failure) {
        viewModel.isLoading.value = false
    }
}
