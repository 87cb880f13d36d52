/*
 * Opens driving directions for the planned stops: the last stop becomes the destination and every
 * earlier stop becomes a waypoint. It first targets the Google Maps app through its URL scheme. If
 * no activity can handle that intent, it falls back to a web directions URL.
 */
package app.routeplan.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.brisato.commercial_drivers.android.service.StationSearchItem
import com.brisato.commercial_drivers.android.ui.route.createroute.CreateRouteFragment

internal class OpenMapsAction(
  private val fragment: CreateRouteFragment,
  private val list: MutableState<List<StationSearchItem>>,
) : () -> Unit {
  public override operator fun invoke() {
    // An empty list does nothing, and a single stop produces an empty waypoint string.
    if (list.value.isNotEmpty()) {
      val waypoints = run {
        val sb = StringBuilder()
        // Each earlier stop appends "lat,lng|". For example, stops at (1.0,2.0) and (3.0,4.0)
        // before the destination give "1.0,2.0|3.0,4.0|", which ends with a trailing separator.
        for (stationSearchItem in list.value.subList(0, list.value.size - 1)) {
          val loc = stationSearchItem.station.location
          val latitude = loc.latitude
          val longitude = loc.longitude
          val stationLocation = latitude.toString() + "," + longitude
          sb.append(stationLocation + "|")
        }
        sb
      }
      val loc = list.value.last().station.location
      val latitude = loc.latitude
      val longitude = loc.longitude
      val name = Uri.encode(loc.addressLine)
      val gmmIntentUri =
          Uri.parse("comgooglemaps://?saddr=&daddr=$latitude,$longitude($name)&waypoints=$waypoints&directionsmode=driving")
      val mapIntent: Intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
      mapIntent.setPackage("com.google.android.apps.maps")
      try {
        // When fragment.context is null, no activity is started and the fallback is not reached.
        fragment.context?.startActivity(mapIntent)
      } catch (e: ActivityNotFoundException) {
        // The web URL carries only the destination's coordinates and drops the encoded address
        // label.
        val googleMapsWebIntentUri =
            Uri.parse("https://www.google.com/maps/dir/?api=1&origin=&destination=$latitude,$longitude&waypoints=$waypoints&travelmode=driving")
        val webIntent: Intent = Intent(Intent.ACTION_VIEW, googleMapsWebIntentUri)
        fragment.context?.startActivity(webIntent)
      }
    }
  }
}
