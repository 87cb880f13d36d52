package app.startup

import E4.p_2
import V4.l_2
import V4.m_2
import android.content.Context
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.location.LocationRequest

/**
 * Reports whether location is turned on at all, without checking accuracy mode. Throws if the
 * location service is unavailable.
 */
fun isLocationEnabled(context: Context): Boolean
{
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val isGPSOrNetworkEnable = locationManager.isLocationEnabled
    return isGPSOrNetworkEnable
}
/**
 * Asks whether current settings satisfy both a high-accuracy and a balanced-power request. If not,
 * the listener sends the user to fix them.
 */
fun openLocationSettings(activity: FragmentActivity) {
    // Interval 10 s, updates no faster than every 5 s, and at most 10 s of batching. Updates do
    // not wait for an accurate fix.
    val highAccuracyLocationRequest = LocationRequest.Builder(
        LocationRequest.PRIORITY_HIGH_ACCURACY,
        10000L
    ).apply {
        setWaitForAccurateLocation(false)
        setMinUpdateIntervalMillis(5000)
        setMaxUpdateDelayMillis(10000)
    }.build()

    val balancedPowerLocationRequest = LocationRequest.Builder(
        LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
        10000L
    ).apply {
        setWaitForAccurateLocation(false)
        setMinUpdateIntervalMillis(5000)
        setMaxUpdateDelayMillis(10000)
    }.build()

    // add all the requests to the settings request
    val locationRequests: MutableList<LocationRequest> = ArrayList()
    locationRequests.add(highAccuracyLocationRequest)
    locationRequests.add(balancedPowerLocationRequest)

    Z4.d_2.a
    val client: D4.e_2 = l_2(activity, activity, V4.f_2.k, D4.a_2.d_2.a, D4.e_2.a_2.c)

    val builder = Z4.e_2(locationRequests, false, false);

    // check if location settings are satisfied for the client
    val apiCall = p_2.a_2<Any, Z4.f_2>()
    apiCall.b = true
    apiCall.a = m_2(builder)
    apiCall.d = 2426
    val result = client.c(0, apiCall.a())
    // The listener needs the activity to start the settings screen or resolution dialog.
    result.b(LocationSettingsListener(activity))
}
