/*
 * Submits the odometer and miscellaneous prompt answers for the sale id saved on FuelViewModel,
 * then reports the outcome as one code on mutableErrorCode. A success saves the sale id the server
 * returns and yields the action to the pump number screen. A failure yields -1 or 0, along with an
 * ErrorInfo carrying the server's message.
 */
package app.fuel.receipt

import app.result.Result as ApiResult
import apierrors.ErrorCode
import app.error.ErrorDisplay
import app.error.ErrorInfo
import com.brisato.commercial_drivers.android.service.PromptResult
import com.brisato.commercial_drivers.android.R

class PromptCoroutine(
    private val viewModel: FuelViewModel,
    private val odometer: String,
    private val miscellaneous: String
) {
    suspend operator fun invoke() {
        // An empty odometer reading is sent as 0. Non-numeric text throws NumberFormatException.
        val odometerValue = odometer.ifEmpty { "0" }.toInt()
        val repository = viewModel.fuelRepository
        val saleId = FuelViewModel.loadSaleId()

        var errorInfo: ErrorInfo? = null
        val errorCode = when (val result = repository.submitPrompt(saleId, odometerValue, miscellaneous)) {
            is ApiResult.Success<*> -> {
                (result.value as PromptResult).run {
                    cardNumber
                    FuelViewModel.saveSaleId(this.saleId)
                }
                R.id.action_fuelPromptManualOdoFragment_to_fuelPromptPumpNoFragment
            }
            is ApiResult.Failure -> {
                val fail = result.errorCode
                val details = result.errorInfo
                // Critical or terminal errors end the sale: the pending fuel is cancelled, the
                // saved sale id is cleared, and the message is shown full screen. Other failures
                // leave the sale and its saved id in place.
                if (fail is ErrorCode.Critical || fail == ErrorCode.Terminal) {
                    viewModel.cancelPendingFuel()
                    viewModel.clearSavedSaleId()
                    errorInfo = ErrorInfo(message = details.message, displayType = ErrorDisplay.FULL_SCREEN)
                    -1
                } else {
                    errorInfo = ErrorInfo(message = details.message)
                    0
                }
            }
        }

        // The code is published before the error info, so an observer of the code fires first. On
        // success no error info is set.
        viewModel.mutableErrorCode.setValue(errorCode)
        if (errorInfo != null) {
            viewModel.mutableErrorInfo.setValue(errorInfo)
        }
    }
}
