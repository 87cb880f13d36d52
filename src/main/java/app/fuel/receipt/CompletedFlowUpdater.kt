/*
 * Asks the repository for the last flow step of the sale id held in local storage, then posts a
 * navigation action id to the view model's completion event. On success, the returned sale id is
 * written to storage and to pendingSaleId before the step is checked. A completed step, or a
 * not-found failure, clears the repository sale and resets the salePrompts setting.
 */
package app.fuel.receipt

import kotlinx.coroutines.CoroutineScope
import app.result.Result as ApiResult
import apierrors.ErrorCode
import com.brisato.commercial_drivers.android.service.FlowStep
import com.brisato.commercial_drivers.android.service.LastFlowResult
import com.brisato.commercial_drivers.android.R

/**
 * Fetches the last flow step of the saved sale and publishes a completion
 * action id to [FuelViewModel.completionCode] when the step is `COMPLETED`,
 * or 0 otherwise.
 */
class CompletedFlowUpdater(private val viewModel: FuelViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val completionCode = when (val result = viewModel.fuelRepository.fetchLastFlow(FuelViewModel.loadSaleId())) {

            is ApiResult.Success -> {
                val data = result.value as LastFlowResult
                FuelViewModel.saveSaleId(data.saleId)
                viewModel.pendingSaleId = data.saleId

                val lastFlow = data.lastFlow
                // Only COMPLETED yields a non-zero action id; every other step, and every failure,
                // posts 0.
                if (lastFlow == FlowStep.COMPLETED.value) {
                    viewModel.fuelRepository.clearSale()
                    viewModel.clearSavedSaleId()
                    R.id.action_fuelPromptFuellingFragment_to_fuelPromptTransactionSuccessFragment
                } else {
                    0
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
        viewModel.mutableCompletionCode.setValue(completionCode)
    }
}
