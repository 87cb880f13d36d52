/*
 * Submits the location PIN when a view is clicked, after two early checks. Each check turns
 * loading off and returns when it fails. Otherwise the view model's launchWithResults runs the
 * submission coroutine and is given the prompt-code live data, error codes and a result handler.
 */
package fuel.prompt.handlers

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import apierrors.ErrorCode
import app.fuel.receipt.PinResultHandler
import app.fuel.receipt.PinSubmitCoroutine
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptPINFragment

class PinSubmitClickHandler(private val fragment: FuelPromptPINFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val rawLocationPin = fragment.binding.pinEntry.text.toString()
        // Only the length is checked, so any four characters pass here. A three- or five-character
        // entry shows the incorrect-PIN message.
        val isPinValid = rawLocationPin.length == 4

        if (!isPinValid) {
            fragment.setLoading(false)
            fragment.showPinMessage(R.string.location_pin_incorrect)
            return
        }

        // When offline, a dialog is shown and nothing is launched.
        if (!fragment.pumpViewModel.isConnected()) {
            AlertDialog.Builder(
                fragment.requireContext(),
                0
            )
                .setTitle(fragment.getString(R.string.offline_dialog_title))
                .setMessage(fragment.getString(R.string.offline_dialog_message))
                .setPositiveButton(
                    fragment.getString(R.string.ok),
                    OnCancelClickListener()
                )
                .create()
                .show()
            fragment.setLoading(false)
            return
        }

        val viewModel = fragment.pumpViewModel
        // A typed confirm value overrides the selected station's entity id. With neither present,
        // an empty string is sent as the station id.
        val stationId = if (fragment.binding.confirmPin.text.toString().isEmpty()) {
            fragment.locationViewModel.selectedStationLive.value?.entityId ?: ""
        } else {
            fragment.binding.confirmPin.text.toString()
        }

        val code = fragment.binding.pinEntry.text.toString()
        // The map sends the PIN, odometer, misc and card error codes to the same incorrect-value
        // string. Odometer and misc are also passed as a separate list.
        viewModel.launchWithResults(
            viewModel.viewModelScope,
            { PinSubmitCoroutine(viewModel, stationId, code)() },
            viewModel.mutablePromptCode,
            listOf(
                ErrorCode.FuelFieldTypeOdometer,
                ErrorCode.FuelFieldTypeMisc
            ),
            mapOf(
                ErrorCode.FuelFieldTypePin to R.string.incorrect_value,
                ErrorCode.FuelFieldTypeOdometer to R.string.incorrect_value,
                ErrorCode.FuelFieldTypeMisc to R.string.incorrect_value,
                ErrorCode.FuelFieldTypeCard to R.string.incorrect_value
            ),
            PinResultHandler(viewModel)
        )
    }
}
