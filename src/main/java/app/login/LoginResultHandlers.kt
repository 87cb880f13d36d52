package app.login

import app.result.Result
import com.brisato.commercial_drivers.android.service.LoginMultifactorVerificationResponse

/** Login (card number and password) answered: a code was sent; keeps the card number and password (LocalStorageWriter). */
class LoginResultHandler(private val viewModel: LoginViewModel, private val password: String) : (Result<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Result<*>) {
        if (result is Result.Success<*>) LocalStorageWriter(viewModel, password)(result as Result.Success<Any>)
    }
}

/** SMS code verified (LoginViewModel.verifyCode = verifyMultifactor): the session is stored, the driver is signed in. */
class VerifyCodeResultHandler(private val viewModel: LoginViewModel, private val cardNumber: String) : (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {
        if (result is Result.Success<*>) {
            viewModel.loginRepository.saveLoginSession(cardNumber, result.value as LoginMultifactorVerificationResponse)
        }
        viewModel.loading.value = false
    }
}

/** Tablet login by a registered card answered (no session yet): its code comes by push, TABLET_SIGNUP, which LoginFragment authenticates. */
class VerifyCardResultHandler : (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {}
}
