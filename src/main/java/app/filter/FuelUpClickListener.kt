package app.filter

import android.view.View
import app.nav.NavControllerLookup
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.stations.NearestStationServicesFragment

/**
 * The station's "fuel up" tile: opens the PIN screen when the driver is within the station's
 * geofence (always in test mode); elsewhere the tap does nothing.
 */
class FuelUpClickListener(private val fragment: NearestStationServicesFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.viewModel.isWithinRadius())
            NavControllerLookup.findNavController(fragment).navigate(R.id.action_stationsNearestFragment_to_fuelPromptPINFragment)
    }
}
