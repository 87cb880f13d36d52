/*
 * Zero-argument callback that hands its bound station to the adapter's onDirections handler.
 */
package app.ui.stations

import app.filter.NearbyStation

class DirectionsAction(
    val adapter: StationsAdapter,
    val station: NearbyStation,
) : () -> kotlin.Unit {
    override fun invoke() {
        adapter.onDirections(station)
    }
}
