/*
 * Fills the home fragment's location card from a station: marks it good, then sets title,
 * distance, address, hours and a directions listener that copies the station's address.
 */
package ui.home.callbacks

import app.filter.Station
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.home.HomeFragment

class LocationCardUpdater(private val homeFragment: HomeFragment) : (Station?) -> Unit {
    override fun invoke(station: Station?) {
        // A null station leaves the card exactly as it was.
        station?.let {
            homeFragment.locationCard.showGoodState()
            homeFragment.locationCard.setTitle(
                homeFragment.getString(R.string.distance_shopping_title))
            homeFragment.locationCard.setDistance(
                "${it.drivingDistance} km")
            homeFragment.locationCard.setAddress(it.location)
            homeFragment.locationCard.setTimings(it.formatHours())
            homeFragment.locationCard.setDirectionsListener(
                CopyAddressAction(
                    it,
                    homeFragment
                )
            )
        }
    }
}
