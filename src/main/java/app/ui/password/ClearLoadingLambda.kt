/*
 * Failure callback that only sets isLoading back to false and ignores the failure value.
 */
package app.ui.password

import app.result.Result

class ClearLoadingLambda(private val viewModel: AuthViewModel) : (Result.Failure) -> Unit {
    override fun invoke(it: Result.Failure) {
        viewModel.isLoading.value = false
    }
}
