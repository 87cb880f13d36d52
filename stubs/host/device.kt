// Stands for what a real device sets up before the app runs: its ANDROID_ID (Robolectric may give
// none, and the app casts it to String) and its position (see stubs/google/location.kt).
package host

import android.content.Context
import android.provider.Settings
import java.util.UUID

object Device {
    /** Sets Settings.Secure.ANDROID_ID (a random 16-hex-digit id unless given). The app reads it in
     *  Application.onCreate, so under Robolectric call it before the application is made (with
     *  @LazyApplication(ON), context null: Robolectric's settings don't use the resolver). */
    @JvmStatic @JvmOverloads
    fun setAndroidId(context: Context?, id: String = UUID.randomUUID().toString().replace("-", "").take(16)) {
        Settings.Secure.putString(context?.contentResolver, Settings.Secure.ANDROID_ID, id)
    }

    /** Sets the position the location stand-in reports; null lat or lng = no fix. */
    @JvmStatic fun setPosition(lat: Double?, lng: Double?) {
        if (lat == null || lng == null) { System.clearProperty("device.lat"); System.clearProperty("device.lng") }
        else { System.setProperty("device.lat", lat.toString()); System.setProperty("device.lng", lng.toString()) }
    }
}
