/*
 * Zero-argument callback that hands its bound station to the adapter's onServices handler.
 */
package app.ui.stations

import app.filter.NearbyStation

class ServicesAction(
    val adapter: StationsAdapter,
    val station: NearbyStation,
) : () -> kotlin.Unit {
    override fun invoke() {
        adapter.onServices(station)
    }
}
