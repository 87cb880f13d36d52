/*
 * Dispatches a callback by kind. Kind 0 stores the verification token from a successful SMS
 * verification on ForgotPasswordViewModel. Any other kind refreshes LoginFragment's cards adapter
 * with the current loading flag.
 */
package app.forgotpassword

import app.result.Result as ApiResult
import com.brisato.commercial_drivers.android.service.VerifySMSResponse
import com.brisato.commercial_drivers.android.ui.login.LoginFragment

class ViewModelCallbackHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            // A target or argument of the wrong type throws ClassCastException.
            0 -> storeVerificationToken(target as ForgotPasswordViewModel, arg as ApiResult.Success<*>)
            else -> refreshCards(target as LoginFragment, arg as Boolean?)
        }
    }

    private fun storeVerificationToken(viewModel: ForgotPasswordViewModel, result: ApiResult.Success<*>) {
        val data = (result.value as VerifySMSResponse)
        viewModel.verificationCodeToken = data.verificationCodeToken
    }

    /**
     * The loading argument is ignored; the flag is read from the view model's loading value
     * instead.
     */
    private fun refreshCards(fragment: LoginFragment, loading: Boolean?) {
        val adapter = fragment.cardsAdapter
        // A null loading value counts as false. The full refresh rebinds every row with the new
        // flag.
        adapter.loading = fragment.viewModel.loading.value ?: false
        adapter.notifyDataSetChanged()
    }
}
