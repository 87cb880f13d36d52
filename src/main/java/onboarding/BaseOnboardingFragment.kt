package onboarding

import app.errors.ViewModelFragment
import app.filter.NearbyStationsViewModel

/**
 * Base of the landing screen: the activity's station view model gives the device position and the
 * nearest station; a refused location permission leaves the card in its error state.
 */
abstract class BaseOnboardingFragment : ViewModelFragment() {
    /** Shows the location card's error state (no position). */
    abstract fun refreshLocation()

    override fun onHidden() = refreshLocation()

    fun locationViewModel(): NearbyStationsViewModel = sharedModel
}
