/*
 * Forwards throttled location fixes into a producer channel as success results.
 */
package app.data

import android.location.Location
import app.nav.DebugLogger
import app.result.Result
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class LocationUpdateCallback(
    private val channel: ProducerScope<Result<Location>>
) : LocationCallback() {
    private var lastLocation: Location? = null

    override fun onLocationResult(result: LocationResult) {
        result.locations.lastOrNull()?.let {
            // Only emit when moved more than 30 m and more than 3 minutes passed since the last emitted location
            if (lastLocation == null || lastLocation!!.distanceTo(it) > 30 && it.time - lastLocation!!.time > 3 * 60 * 1000) {
                DebugLogger.logDebug("f", "lat:${it.latitude} lng:${it.longitude}")
                // send may suspend, so it runs in a coroutine launched on the channel's own scope.
                channel.launch { channel.send(Result.Success(it)) }
                // Updated only on emit, so a fix 40 m away after 2 minutes is dropped and later
                // fixes are still compared with the older one.
                lastLocation = it
            }
        }
    }
}
