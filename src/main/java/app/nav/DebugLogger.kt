/*
 * Writes Android debug log lines only while the app config reports test mode. As a
 * SettingProvider, it also exposes a setting that is fetched and cast on every read.
 */
package app.nav

import android.util.Log
import app.startup.SecurityInfoReader
import com.google.android.gms.internal.measurement.X5_2
import com.google.android.gms.internal.measurement.a6_2

class DebugLogger : SettingProvider {
    /**
     * The cast throws ClassCastException if the held object is not of that type.
     */
    override val setting: Any
        get() = (X5_2.s.get() as a6_2).zzc()

    companion object {
        // Logs only when the app runs in test mode.
        @JvmStatic
        fun logDebug(tag: String, message: String) {
            if (SecurityInfoReader.appConfig.isTestMode) {
                Log.d(tag, message)
            }
        }
    }
}
