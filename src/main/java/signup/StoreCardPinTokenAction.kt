/*
 * Success callback for card-PIN validation. It casts the result to a success holding a
 * PinCardValidationResponse, then stores the driver name, card number and validation token on the
 * view model.
 */
package signup

import com.brisato.commercial_drivers.android.service.PinCardValidationResponse
import app.result.Result as ApiResult

class StoreCardPinTokenAction(
    val viewModel: SignupViewModel,
    val driverName: String,
    val cardNumber: String
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        result as ApiResult.Success<*>
        val response = result.value as PinCardValidationResponse

        viewModel.driverName = driverName
        viewModel.cardNumber = cardNumber
        viewModel.cardPinToken = response.cardPinValidationToken
    }
}
