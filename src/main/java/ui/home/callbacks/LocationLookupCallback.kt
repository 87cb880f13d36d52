/*
 * Location callback that, for each coordinate it receives, asks NearbyStationsViewModel to load
 * nearby stations using the home fragment's shared model.
 */
package ui.home.callbacks

import app.filter.NearbyStationsViewModel
import com.google.android.gms.maps.model.LatLng
import com.brisato.commercial_drivers.android.ui.home.HomeFragment

class LocationLookupCallback(private val homeFragment: HomeFragment) : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
        NearbyStationsViewModel.Companion.loadNearbyStations(
            homeFragment.sharedModel,
        )
    }
}
