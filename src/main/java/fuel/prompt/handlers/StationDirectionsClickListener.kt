package fuel.prompt.handlers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.brisato.commercial_drivers.android.service.Location
import androidx.fragment.app.Fragment

/**
 * The underlined address of the station screen: driving directions to the station at [location] in
 * the Maps app, or on the Maps web page when the app is not installed.
 */
class StationDirectionsClickListener(
    private val fragment: Fragment,
    private val location: Location
) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = fragment.context ?: return
        val destination = "${location.latitude},${location.longitude}"
        val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$destination&mode=d"))
            .setPackage("com.google.android.apps.maps")
        try {
            context.startActivity(appIntent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$destination&travelmode=driving")))
        }
    }
}
