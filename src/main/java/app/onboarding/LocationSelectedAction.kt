/*
 * Callback for a chosen map location that reloads nearby stations into the landing fragment's
 * shared model.
 */
package app.onboarding

import com.google.android.gms.maps.model.LatLng
import com.brisato.commercial_drivers.android.ui.landing.LandingFragment
import app.filter.NearbyStationsViewModel

class LocationSelectedAction(private val fragment: LandingFragment) : (LatLng?) -> Unit {
    /**
     * The LatLng argument is ignored.
     */
    override fun invoke(it: LatLng?) {
        NearbyStationsViewModel.loadNearbyStations(fragment.sharedModel)
    }
}
