package app.filter

import com.brisato.commercial_drivers.android.ui.stations.NearestStationHolderFragment
import com.brisato.commercial_drivers.android.ui.stations.StationMoreInfo

/** The selected station's details arrived: the tabs show once there is something to page through. */
class StationDetailsObserver(private val fragment: NearestStationHolderFragment) : (StationMoreInfo?) -> Unit {
    override fun invoke(info: StationMoreInfo?) {
        if (info != null) fragment.tabLayout.visibility = android.view.View.VISIBLE
    }
}
