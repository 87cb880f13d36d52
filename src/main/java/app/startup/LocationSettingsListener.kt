/*
 * Reacts to the outcome of the settings check started in openLocationSettings. A successful result
 * needs no action. An ApiException is routed by status code, either to the system location
 * settings screen or to the resolution dialog supplied by Play services. The outcome of that
 * dialog returns to the activity under request code 9999.
 */
package app.startup

import android.content.Intent
import android.content.IntentSender
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class LocationSettingsListener(private val activity: FragmentActivity) : OnCompleteListener<LocationSettingsResponse> {
    override fun onComplete(task: Task<LocationSettingsResponse>) {
        try {
            // getResult rethrows a failure of type ApiException, and that is what moves control
            // into the catch block below.
            val response: LocationSettingsResponse = task.getResult(ApiException::class.java)
            // All location settings are satisfied.
        } catch (exception: ApiException) {
            // Status codes other than the two handled here are ignored without any action.
            when (exception.statusCode) {
                8502 -> {
                    // The settings can't be changed through a dialog, so open the system location settings.
                    activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }

                6 -> {
                    // Let the user turn location on through the resolution dialog.
                    try {
                        activity.startIntentSenderForResult(
                            (exception as ResolvableApiException).resolution.intentSender,
                            9999, null,
                            0, 0, 0, null
                        );
                    } catch (sendEx: IntentSender.SendIntentException) {
                        sendEx.printStackTrace();
                    }
                }
            }
        }
    }
}
