package app.startup

import android.content.Intent
import android.content.IntentSender
import android.provider.Settings
import androidx.fragment.app.FragmentActivity

/**
 * Reacts to the result of the location settings check started by openLocationSettings.
 */
class LocationSettingsListener(private val activity: FragmentActivity) : i5.f_2<Z4.f_2> {
    override fun onComplete(task: i5.l_2<Z4.f_2>) {
        try {
            val response: Z4.f_2 = task.l(D4.b_2::class.java)
            // All location settings are satisfied.
        } catch (exception: D4.b_2) {
            // Any status other than the two handled here is ignored and nothing is shown.
            when (exception.r.r) {
                8502 -> {
                    // The settings can't be changed through a dialog, so open the system location settings.
                    activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }

                6 -> {
                    // Let the user turn location on through the resolution dialog.
                    try {
                        // The outcome of the resolution dialog is delivered to the activity's
                        // result callback under request code 9999.
                        activity.startIntentSenderForResult(
                            (exception as D4.i_2).r.t.intentSender,
                            9999, null,
                            0, 0, 0, null
                        );
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // A failed send only logs; the user gets no further prompt.
                        sendEx.printStackTrace();
                    }
                }
            }
        }
    }
}
