package app.startup

import android.content.Context
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsCheck
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient

/**
 * Reports whether location is turned on at all, without checking accuracy mode. Throws if the
 * location service is unavailable.
 */
fun isLocationEnabled2(context: Context): Boolean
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

    LocationServices.API
    val client: GoogleApi<Api.ApiOptions.NoOptions> = SettingsClient(activity, activity, LocationServices.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS)

    val builder = LocationSettingsRequest(locationRequests, false, false);

    // check if location settings are satisfied for the client
    val apiCall = TaskApiCall.builder<Any, LocationSettingsResponse>()
    apiCall.autoResolveMissingFeatures = true
    apiCall.remoteCall = LocationSettingsCheck(builder)
    apiCall.methodKey = 2426
    val result = client.doRead(apiCall.build())
    // The listener needs the activity to start the settings screen or resolution dialog.
    result.addOnCompleteListener(LocationSettingsListener(activity))
}
