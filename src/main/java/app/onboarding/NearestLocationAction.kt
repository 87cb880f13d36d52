/*
 * Fills the landing screen's nearest-station panel from a station and wires its directions button.
 */
package app.onboarding

import com.brisato.commercial_drivers.android.ui.landing.LandingFragment
import app.filter.Station
import app.util.ClipboardUtils

class NearestLocationAction(private val fragment: LandingFragment) : (Station?) -> Unit {
    override fun invoke(station: Station?) {
        // A null station leaves the panel unchanged.
        if (station != null) {
            fragment.nearest.showGoodState()
            fragment.nearest.setDistance("${station.drivingDistance} km")
            fragment.nearest.setAddress(station.location)
            fragment.nearest.setTimings(station.formatHours())
            fragment.nearest.setDirectionsListener {
                // Directions open only when the address line is non-null; otherwise the tap does
                // nothing.
                station.location.addressLine?.let { addr ->
                    ClipboardUtils.openDirections(fragment.requireActivity(), addr)
                }
            }
        }
    }
}
