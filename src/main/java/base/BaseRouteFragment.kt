package base

import app.errors.ViewModelFragment
import app.filter.NearbyStationsViewModel

/**
 * The base of the route screens (saved routes, create/edit, save): the activity's shared
 * NearbyStationsViewModel under the names those screens use, and their optional setup hooks.
 */
abstract class BaseRouteFragment : ViewModelFragment() {
    val viewModel: NearbyStationsViewModel get() = sharedModel

    fun routeViewModel(): NearbyStationsViewModel = sharedModel

    open fun onRefresh() {}

    open fun setupViews() {}

    open fun setupContent() {}

    override fun onHidden() {}
}
