/*
 * Chooses where the PIN screen goes next: it fetches the last flow step of the sale id in local
 * storage and posts the matching action id to the view model's confirm event. On success, it first
 * saves the server's sale id to storage and to pendingSaleId, then maps the step. A not-found
 * failure clears the repository sale and resets salePrompts, and any failure posts 0.
 */
package app.fuel.receipt

import kotlinx.coroutines.CoroutineScope
import app.result.Result as ApiResult
import apierrors.ErrorCode
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.service.FlowStep
import com.brisato.commercial_drivers.android.service.LastFlowResult
import com.brisato.commercial_drivers.android.R

/**
 * Fetches the last flow step of the saved sale through
 * [FuelRepository.fetchLastFlow] and publishes the matching screen action id
 * to [FuelViewModel.confirmCode] (0 when there is none).
 *
 * ## State resets
 *
 * On `Completed` or an unknown step, this clears the sale through
 * [FuelRepository.clearSale] and [FuelViewModel.clearSavedSaleId].
 */
class LastFlowUpdater(private val viewModel: FuelViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val screenActionId = when (val result = viewModel.fuelRepository.fetchLastFlow(FuelViewModel.loadSaleId())) {
            is ApiResult.Success -> {
                val data = result.value as LastFlowResult
                // This is saved before the step is mapped, so the saleId key keeps the server's
                // value even when a branch below clears state; clearSavedSaleId resets
                // salePrompts, not this key.
                FuelViewModel.saveSaleId(data.saleId)
                viewModel.pendingSaleId = data.saleId

                val lastFlow = data.lastFlow
                when (lastFlow) {
                    FlowStep.PUMP_PROMPT.value -> R.id.action_fuelPromptPINFragment_to_fuelPromptPumpNoFragment

                    FlowStep.AUTHORIZATION.value -> R.id.action_fuelPromptPINFragment_to_fuelPromptFuellingFragment


                    // A sale that has already finished is discarded, and the PIN screen reloads
                    // itself through its self action.
                    FlowStep.COMPLETED.value -> {
                        viewModel.fuelRepository.clearSale()
                        viewModel.clearSavedSaleId()
                        R.id.action_fuelPromptPINFragment_self
                    }

                    FlowStep.NEW_SALE.value -> {
                        // salePrompts is read as one string and matched by substring, so any
                        // prompt list containing MISCELLANEOUS or ODOMETER goes to manual odometer
                        // entry first. Otherwise the flow goes straight to the pump number screen.
                        // An empty salePrompts, as left by clearSavedSaleId, picks the pump
                        // screen.
                        val hasMiscellaneous = DriverApplication.AppAccessors.appSettings.salePrompts.get().contains("MISCELLANEOUS")
                        val hasOdometer = DriverApplication.AppAccessors.appSettings.salePrompts.get().contains("ODOMETER")
                        if (hasMiscellaneous || hasOdometer) {
                            R.id.action_fuelPromptPINFragment_to_fuelPromptManualOdoFragment
                        } else {
                            R.id.action_fuelPromptPINFragment_to_fuelPromptPumpNoFragment
                        }
                    }
                    else -> {
                        viewModel.fuelRepository.clearSale()
                        viewModel.clearSavedSaleId()
                        0
                    }
                }
            }

            is ApiResult.Failure -> {
                if (result.errorCode is ErrorCode.NotFoundError) {
                    viewModel.cancelPendingFuel()
                    viewModel.clearSavedSaleId()
                }
                0
            }
        }
        viewModel.mutableConfirmCode.setValue(screenActionId)
    }
}
