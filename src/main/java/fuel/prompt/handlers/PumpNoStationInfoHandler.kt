/*
 * Writes the station's address line and driving distance into the pump-number screen title, joined
 * by a bullet and ending in km. A null info leaves the title unchanged.
 */
package fuel.prompt.handlers

import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptPumpNoFragment
import com.brisato.commercial_drivers.android.ui.stations.StationMoreInfo

class PumpNoStationInfoHandler(private val fragment: FuelPromptPumpNoFragment) : Function1<StationMoreInfo?, Unit> {
    override fun invoke(info: StationMoreInfo?) {
        val addressInfo = info ?: return

        fragment.binding.title.text = addressInfo.location.addressLine +
                " \u2022 " + addressInfo.drivingDistance + " km"
    }
}
