/*
 * Shows station details on the PIN screen once they arrive, hiding the progress indicator and
 * fully enabling the button.
 */
package fuel.prompt.handlers

import app.ui.util.hide
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptPINFragment
import com.brisato.commercial_drivers.android.ui.stations.StationMoreInfo

class PinStationInfoHandler(private val fragment: FuelPromptPINFragment) : Function1<StationMoreInfo?, Unit> {
    override fun invoke(info: StationMoreInfo?) {
        // A null result returns here, leaving the progress indicator and the button as they were.
        val addressInfo = info ?: return

        fragment.binding.progress.hide()

        fragment.button.alpha = 1f
        fragment.button.isEnabled = true

        // Produces text of the form "<address line> • <distance> km".
        fragment.binding.text.text = addressInfo.location.addressLine +
                " \u2022 " + addressInfo.drivingDistance + " km"
    }
}
