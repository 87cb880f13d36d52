/*
 * Stores the mobile phone number from a successful SMS-code response on the view model. Any other
 * argument throws ClassCastException.
 */
package app.forgotpassword

import app.result.Result as ApiResult
import com.brisato.commercial_drivers.android.service.SendSMSCodeResponse

class SendSmsResponseHandler(private val viewModel: ForgotPasswordViewModel) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val result = (arg as ApiResult.Success<*>)
        viewModel.phoneNumber = (result.value as SendSMSCodeResponse).mobilePhoneNumber
    }
}
