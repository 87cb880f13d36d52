/*
 * Opens the nearest-station details screen from the stations fragment with a fromMapScreen flag
 * set to true and no navigation options.
 */
package app.ui.stations

import androidx.core.os.bundleOf
import app.filter.Station
import app.nav.NavControllerLookup
import com.brisato.commercial_drivers.android.ui.map.StationsFragment
import com.brisato.commercial_drivers.android.R

class OpenStationDetailsHandler(val fragment: StationsFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The cast only checks the type; the station itself is not passed on.
        value as Station
        val bundle = bundleOf("fromMapScreen" to true)
        NavControllerLookup.findNavController(fragment).navigate(R.id.nearest_station_details, bundle, null)
    }
}
