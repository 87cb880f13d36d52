/*
 * Serves two callbacks chosen by which, with fragment holding a different type in each. With 0 it
 * is a FuelPromptODOFragment whose title gets the station's address and driving distance.
 * Otherwise it is a String, which is set as the content description of the Compose semantics
 * receiver.
 */
package fuel.prompt.handlers

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptODOFragment
import com.brisato.commercial_drivers.android.ui.stations.StationMoreInfo
import androidx.compose.ui.semantics.contentDescription

class StationInfoOrSemanticsHandler(val fragment: Any?,val which: Int): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (which) {
            0 -> {
                val stationInfo = p1 as StationMoreInfo?
                val odoFragment = fragment as FuelPromptODOFragment
                // A null station info, or a null titleView, leaves the title unchanged.
                if (stationInfo != null) {
                    odoFragment.titleView?.text = "${stationInfo.location.addressLine} • ${stationInfo.drivingDistance} km"
                }
            }
            else -> {
                val semantics = p1 as SemanticsPropertyReceiver
                val label = fragment as String
                semantics.contentDescription = label
            }
        }
    }
}
