/*
 * One handler serves two callbacks, chosen by which. With 0 it submits the pump number from a
 * FuelPromptPumpNoFragment; with any other value it fills a station screen's address lines from a
 * Station. The fragment and the argument are cast inside each branch, so callers must pair which
 * with the matching fragment and argument types or the casts throw.
 */
package fuel.prompt.handlers

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.filter.Station
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptPumpNoFragment
import android.widget.TextView
import com.brisato.commercial_drivers.android.R
import kotlinx.coroutines.launch

class PromptActionHandler(val fragment: Fragment,val which: Int): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (which) {
            0 -> {
                val view = p1 as View
                val pumpFragment = fragment as FuelPromptPumpNoFragment
                // With an empty field, the loading state is stopped and the pump number message is
                // shown instead of calling the view model.
                if (pumpFragment.binding.pumpNumberInput.text.toString().length == 0) {
                    pumpFragment.setLoading(false)
                    pumpFragment.showPumpNoMessage()
                } else {
                    val viewModel = pumpFragment.pumpViewModel
                    val pumpNumber = pumpFragment.binding.pumpNumberInput.text.toString()
                    // checkActivePump runs in the view model's scope, so it continues after this
                    // handler returns and is cancelled only when the view model is cleared.
                    viewModel.viewModelScope.launch {
                        viewModel.checkActivePump(pumpNumber)
                    }
                }
            }
            else -> {
                // A null station leaves both address lines untouched.
                val station = p1 as Station?
                // The station screen (NearestStationHolderFragment); its address lines are looked up
                // by id, the views it keeps as addressLine1/addressLine2.
                val stationFragment = fragment
                val addressLine1 = stationFragment.requireView().findViewById<TextView>(R.id.address_line_1)
                val addressLine2 = stationFragment.requireView().findViewById<TextView>(R.id.address_line_2)
                if (station != null) {
                    addressLine1.text = station.location.addressLine
                    // For example, "Springfield, IL - 62701 • 4.2 km".
                    addressLine2.text = "${station.location.primaryCity}, ${station.location.subdivision} - ${station.location.postalCode} • ${station.drivingDistance} km"
                    addressLine2.setOnClickListener(StationDirectionsClickListener(stationFragment, station.location))
                }
            }
        }
    }
}
