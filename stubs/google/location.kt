// Stands for Google Play services location (com.google.android.gms.location), a device: the fused
// location client, requests, callbacks and the location settings check. The position the device
// reports comes from the system properties `device.lat` and `device.lng` (set by the start command
// or the test); with none set the device has no fix: lastLocation gives null, no updates arrive and
// the settings check fails with a resolvable "location off" status.
package com.google.android.gms.location

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.RemoteCall
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** The device's current fix, from the `device.lat`/`device.lng` system properties; null without them. */
internal fun devicePosition(): Location? {
    val lat = System.getProperty("device.lat")?.toDoubleOrNull() ?: return null
    val lng = System.getProperty("device.lng")?.toDoubleOrNull() ?: return null
    return Location("fused").apply {
        latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
    }
}

class LocationRequest private constructor(val priority: Int, val intervalMillis: Long) {
    /** The stand-in reports at the interval; the other tunings don't change what it reports. */
    class Builder(private val priority: Int, private val intervalMillis: Long) {
        fun setWaitForAccurateLocation(wait: Boolean) = this
        fun setMinUpdateIntervalMillis(millis: Long) = this
        fun setMaxUpdateDelayMillis(millis: Long) = this
        fun build() = LocationRequest(priority, intervalMillis)
    }
    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
    }
}

class LocationResult(val locations: List<Location>)

abstract class LocationCallback { open fun onLocationResult(result: LocationResult) {} }

object LocationServices {
    @JvmField val API = Api<Api.ApiOptions.NoOptions>()

    @JvmStatic fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient()
}

class FusedLocationProviderClient internal constructor() {
    val lastLocation: Task<Location?> get() = TaskCompletionSource<Location?>().apply { setResult(devicePosition()) }.task

    /** Reports the device's position now and then at the request's interval until removed. */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        val handler = Handler(looper ?: Looper.myLooper() ?: Looper.getMainLooper())
        val tick = object : Runnable {
            override fun run() {
                if (active[callback] !== this) return
                devicePosition()?.let { callback.onLocationResult(LocationResult(listOf(it))) }
                handler.postDelayed(this, request.intervalMillis)
            }
        }
        active[callback] = tick
        handler.post(tick)
        return done()
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> { active.remove(callback); return done() }

    private fun done() = TaskCompletionSource<Void?>().apply { setResult(null) }.task

    private companion object { val active = java.util.concurrent.ConcurrentHashMap<LocationCallback, Runnable>() }
}

class LocationSettingsRequest(val requests: List<LocationRequest>, val alwaysShow: Boolean, val needBle: Boolean)

class LocationSettingsResponse internal constructor()

/** The settings client (a GoogleApi); the settings check runs as a [LocationSettingsCheck]. */
class SettingsClient(context: Context, activity: Activity, api: Api<Api.ApiOptions.NoOptions>, options: Api.ApiOptions.NoOptions,
    settings: GoogleApi.Settings) : GoogleApi<Api.ApiOptions.NoOptions>(context, activity, api, options, settings)

/** The remote call of the settings check: satisfied when the device has a fix; else RESOLUTION_REQUIRED (6)
 *  with the system location settings as the resolution, as on a device with location off. */
class LocationSettingsCheck(val request: LocationSettingsRequest) : RemoteCall<Any, LocationSettingsResponse> {
    override fun accept(client: Any, source: TaskCompletionSource<LocationSettingsResponse>) {
        if (devicePosition() != null) return source.setResult(LocationSettingsResponse())
        val settings = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        source.setException(ResolvableApiException(Status(6,
            PendingIntent.getActivity(client as Context, 0, settings, PendingIntent.FLAG_IMMUTABLE))))
    }
}
