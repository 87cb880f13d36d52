package fuel.prompt.handlers

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.filter.Station
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptPumpNoFragment
import com.brisato.commercial_drivers.android.ui.stations.NearestStationHolderFragment
import kotlinx.coroutines.launch

/**
 * which picks the branch: 0 expects a pump-number fragment and a View, any other value a station
 * fragment and a nullable Station.
 */
class PromptActionHandler(val fragment: Fragment,val which: Int): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (which) {
            0 -> {
                val view = p1 as View
                val pumpFragment = fragment as FuelPromptPumpNoFragment
                // Empty input stops loading and shows the message instead of checking the pump.
                if (pumpFragment.binding.pumpNumberInput.text.toString().length == 0) {
                    pumpFragment.setLoading(false)
                    pumpFragment.showPumpNoMessage()
                } else {
                    val viewModel = pumpFragment.pumpViewModel
                    val pumpNo = pumpFragment.binding.pumpNumberInput.text.toString()
                    viewModel.viewModelScope.launch {
                        viewModel.checkActivePump(pumpNo)
                    }
                }
            }
            else -> {
                val location = p1 as Station?
                val stationFragment = fragment as NearestStationHolderFragment
                // A null station leaves both address lines and the click listener unchanged.
                if (location != null) {
                    stationFragment.addressLine1.text = location.location.addressLine
                    // Reads as city, subdivision - postal code • distance km.
                    stationFragment.addressLine2.text = "${location.location.primaryCity}, ${location.location.subdivision} - ${location.location.postalCode} • ${location.drivingDistance} km"
                    stationFragment.addressLine2.setOnClickListener(StationDirectionsClickListener(stationFragment, location.location))
                }
            }
        }
    }
}
