package app.filter

import app.errors.ViewModelFragment
import app.nav.NavControllerLookup

/**
 * The base of the station screens: the activity's station view model, and whether going back can
 * simply pop to the screen the station was opened from.
 */
abstract class BaseStationFragment : ViewModelFragment() {
    /** Where the back arrow leads: pop when there is a screen below this one. */
    class MapNavigation(val shouldPopBack: Boolean)

    fun viewModel(): NearbyStationsViewModel = sharedModel

    fun mapNavigation() = MapNavigation(NavControllerLookup.findNavController(this).previousBackStackEntry != null)

    abstract fun showNotImplemented()

    override fun onHidden() {}
}
