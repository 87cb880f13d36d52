package home

import app.errors.ViewModelFragment
import app.filter.NearbyStationsViewModel

/**
 * The home screen's base: the location comes from the activity's station view model; when the
 * location permission is refused (VisibilityCallback → onHidden) the card shows its error state.
 */
abstract class BaseHomeFragment : ViewModelFragment() {
    abstract fun showLocationError()

    fun locationViewModel(): NearbyStationsViewModel = sharedModel

    override fun onHidden() = showLocationError()
}
