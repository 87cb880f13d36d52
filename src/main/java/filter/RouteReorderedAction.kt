package filter

import app.filter.NearbyStationsViewModel

/** After the stops were reordered: the trip duration is asked for again in the new order. */
class RouteReorderedAction(private val viewModel: NearbyStationsViewModel) : () -> Unit {
    override fun invoke() = viewModel.loadRouteDuration()
}
