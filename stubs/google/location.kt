// Stands for Google Play services location (com.google.android.gms.location), a device: the fused
// location client, requests, callbacks and the location settings check. The position the device
// reports comes from the system properties `device.lat` and `device.lng` (set by the start command
// or the test); with none set the device has no fix: lastLocation gives null, no updates arrive and
// the settings check fails with a resolvable "location off" status.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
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

/** Shrunk Z4.d_2. */
object LocationServices {
    /** API under its shrunk name. */
    @JvmField val a = D4.a_2()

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

/** Shrunk Z4.e_2. */
class LocationSettingsRequest(val requests: List<LocationRequest>, val alwaysShow: Boolean, val needBle: Boolean)

/** Shrunk Z4.f_2. */
class LocationSettingsResponse internal constructor()
