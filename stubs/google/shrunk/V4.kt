// Stands for Google Play services location internals under their shrunk names: f_2.k = the
// location API, l_2 = the settings client (a GoogleApi), m_2 = the settings check it runs.
package V4

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.google.android.gms.common.api.RemoteCall
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.devicePosition
import com.google.android.gms.tasks.TaskCompletionSource

object f_2 { @JvmField val k = D4.a_2() }

class l_2(context: Context, activity: Activity, api: D4.a_2, options: D4.a_2.d_2, settings: D4.e_2.a_2) :
    D4.e_2(context, activity, api, options, settings)

/** Satisfied when the device has a fix; else RESOLUTION_REQUIRED (6) with the system location
 *  settings as the resolution, as on a device with location off. */
class m_2(val request: LocationSettingsRequest) : RemoteCall<Any, LocationSettingsResponse> {
    override fun accept(client: Any, source: TaskCompletionSource<LocationSettingsResponse>) {
        if (devicePosition() != null) return source.setResult(LocationSettingsResponse())
        val settings = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        source.setException(ResolvableApiException(Status(6,
            PendingIntent.getActivity(client as Context, 0, settings, PendingIntent.FLAG_IMMUTABLE))))
    }
}
