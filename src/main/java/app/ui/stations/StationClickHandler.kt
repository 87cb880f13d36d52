package app.ui.stations

import androidx.core.os.bundleOf
import app.filter.Station
import app.nav.NavControllerLookup
import com.brisato.commercial_drivers.android.ui.map.StationsFragment

class StationClickHandler(val fragment: StationsFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value as Station
        // The flag tells the destination that the navigation started from the map screen.
        val bundle = bundleOf("fromMapScreen" to true)
        NavControllerLookup.findNavController(fragment).navigate(2131362368, bundle, null)
    }
}
