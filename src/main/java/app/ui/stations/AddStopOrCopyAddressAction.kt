/*
 * Handles a station tap in one of two modes, chosen by the view model's isPickingRouteStop flag.
 * While picking a route stop, it adds the view model's currently selected station to
 * routeStations, matched by address. If the list changed, it reloads the route duration, then pops
 * back. Otherwise it copies the tapped station's address line to the clipboard.
 */
package app.ui.stations

import app.filter.NearbyStation
import app.ui.util.postDelayed
import app.util.copyToClipboard
import com.brisato.commercial_drivers.android.service.StationSearchItem
import com.brisato.commercial_drivers.android.ui.map.StationsFragment

/**
 * Adds the selected station to the route stations and navigates back when the view model's flag is set,
 * else copies the station's address to the clipboard.
 */
class AddStopOrCopyAddressAction(
    val fragment: StationsFragment,
) : (NearbyStation) -> Unit {
    override fun invoke(station: NearbyStation) {
        if (fragment.viewModel.isPickingRouteStop) {
            val viewModel = fragment.viewModel
            var changed = false
            val nearbyStation = viewModel.selectedStation.getValue()
            // Builds the route entry from the selected station, not the tapped one, e.g. city
            // Reno, postal 89501, distance 12.5 gives subtitle "Reno 89501 • 12.5 km".
            val searchItem = nearbyStation?.let {
                StationSearchItem("${it.location.addressLine ?: "No Address"}",
                    "${it.location.primaryCity} ${it.location.postalCode} • ${it.drivingDistance} km", it)
            }
            searchItem?.let {
                // compareAndSet succeeds only if routeStations still holds the list read above;
                // otherwise the loop rereads and rebuilds, so a concurrent update is not
                // overwritten.
                while (true) {
                    val oldStations = viewModel.routeStations.value
                    var newStations = oldStations

                    // An address already in the list is skipped; the unchanged list is then
                    // written back and the loop exits.
                    if (oldStations.none { i -> i.address == searchItem.address }) {
                        newStations = oldStations + searchItem
                        changed = true
                    }

                    if (viewModel.routeStations.compareAndSet(oldStations, newStations)) {
                        break
                    }
                }

                if (changed) {
                    viewModel.loadRouteDuration()
                }
            }
            // The pop runs even when no station is selected, so the screen closes either way.
            postDelayed(0L, PopBackAction(fragment))
        } else {
            // Throws NullPointerException if the tapped station has no address line.
            copyToClipboard(fragment.requireActivity(), station.location.addressLine!!)
        }
    }
}
