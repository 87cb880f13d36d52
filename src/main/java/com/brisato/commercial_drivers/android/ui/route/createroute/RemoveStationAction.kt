/*
 * Click handler that removes one station from the view model's routeStations flow and then asks
 * the view model to reload the route duration.
 */
package com.brisato.commercial_drivers.android.ui.route.createroute

import kotlinx.coroutines.flow.MutableStateFlow
import com.brisato.commercial_drivers.android.service.StationSearchItem

class RemoveStationAction(
    val fragment: CreateRouteFragment,
    val station: StationSearchItem,
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.routeViewModel()
        var stationFlow: MutableStateFlow<List<StationSearchItem>>
        var current: Any?
        var remaining: ArrayList<StationSearchItem>
        // Retries until the filtered list replaces the current one atomically
        do {
            stationFlow = viewModel.routeStations
            current = stationFlow.value
            remaining = ArrayList()
            for (item in current as List<StationSearchItem>) {
                // Filtering uses equals, so every entry equal to station is dropped. If nothing
                // matches, an equal copy is written and the list content stays the same.
                if (item != station) {
                    remaining.add(item)
                }
            }
        } while (!stationFlow.compareAndSet(current as List<StationSearchItem>, remaining))
        // Called once, only after the compareAndSet loop has succeeded.
        viewModel.loadRouteDuration()
    }
}
