/*
 * Success callback that clears isLoading and then passes the result value to loginRepository. The
 * cast throws if the value is not a ForgotPasswordResponse.
 */
package app.ui.password

import app.result.Result
import com.brisato.commercial_drivers.android.service.ForgotPasswordResponse

class ForgotPasswordLambda(private val viewModel: AuthViewModel) : (Result.Success<*>) -> Unit {
    override fun invoke(it: Result.Success<*>) {
        viewModel.isLoading.value = false
        viewModel.loginRepository.handleForgotPassword(it.value as ForgotPasswordResponse)
    }

}
