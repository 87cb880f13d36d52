/*
 * Success callback for SMS verification. It casts the result to a success holding a
 * VerifySMSResponse, then stores the entered code and the returned token on the view model.
 */
package signup

import com.brisato.commercial_drivers.android.service.VerifySMSResponse
import app.result.Result as ApiResult

class VerifySmsResponseHandler(
    val viewModel: SignupViewModel,
    val verificationCode: String
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        result as ApiResult.Success<*>
        val response = result.value as VerifySMSResponse

        viewModel.verificationCode = verificationCode
        viewModel.verificationCodeToken = response.verificationCodeToken
    }
}
