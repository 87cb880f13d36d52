package app.forgotpassword

import app.result.Result as ApiResult
import com.brisato.commercial_drivers.android.service.PinCardValidationResponse

class PinValidationHandler(private val viewModel: ForgotPasswordViewModel, private val cardNo: String) : ((Any?) -> Unit) {

    /**
     * Only an ApiResult.Success is accepted. The card number and its PIN token are
     * recorded once validation succeeds.
     */
    override fun invoke(arg: Any?) {
        val result = arg as ApiResult.Success<*>
        val response = result.value as PinCardValidationResponse
        viewModel.cardNo = cardNo
        viewModel.cardPinToken = response.cardPinValidationToken
    }
}
