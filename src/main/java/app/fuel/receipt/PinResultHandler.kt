package app.fuel.receipt

import app.result.Result as ApiResult
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.service.EnterPinResult
import com.brisato.commercial_drivers.android.R

/**
 * Sees every result of the PIN step and acts on a success only, whose data must be an
 * EnterPinResult; failures are left to the launcher's error mapping.
 */
class PinResultHandler(private val viewModel: FuelViewModel) : Function1<ApiResult<*>, Unit> {
    override fun invoke(it: ApiResult<*>) {
        if (it !is ApiResult.Success<*>) return
        val result = it.value as EnterPinResult
        result.cardNumber
        viewModel.currentSaleId = result.saleId
        viewModel.pendingSaleId = result.entityId
        // Persisted so the pump and prompt steps can read it back with loadSaleId.
        FuelViewModel.saveSaleId(result.saleId)
        val isMiscellaneous = result.pumpPrompt.contains("MISCELLANEOUS")
        val isOdometer = result.pumpPrompt.contains("ODOMETER")

        // For these prompts the text is stored before the screen change is posted.
        val changes = if (isMiscellaneous || isOdometer) {
            DriverApplication.appSettings.salePrompts.value = result.pumpPrompt
            ScreenChange(R.id.action_fuelPromptPINFragment_to_fuelPromptManualOdoFragment)
        } else ScreenChange(R.id.action_fuelPromptPINFragment_to_fuelPromptPumpNoFragment)
        viewModel.mutableScreenChange.postValue(changes)
    }
}
