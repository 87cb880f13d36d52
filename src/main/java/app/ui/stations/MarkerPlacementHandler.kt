/*
 * Keeps one position marker on the map. It removes any existing marker, then adds a pin-icon
 * marker at the given coordinates. The new marker is stored in fragment.positionMarker so the next
 * call can remove it.
 */
package app.ui.stations

import android.os.RemoteException
import app.ui.util.createBitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.map.StationsFragment

class MarkerPlacementHandler(
    val fragment: StationsFragment,
) : (LatLng?) -> Unit {
    override fun invoke(latLng: LatLng?) {
        // Remove the previously placed marker before adding the new one.
        fragment.positionMarker?.let { marker ->
            try {
                marker.remove()
            } catch (e: RemoteException) {
                // The checked RemoteException from removal is rethrown wrapped in
                // RuntimeRemoteException.
                throw RuntimeRemoteException(e)
            }
        }
        val googleMap = fragment.googleMap
        val markerOptions = MarkerOptions()
        // The null check comes after the old marker is removed, so a null position throws with no
        // marker left on the map.
        if (latLng == null) {
            throw IllegalArgumentException("latlng cannot be null - a position is required.")
        }
        markerOptions.position(latLng)
        markerOptions.icon(fragment.requireContext().createBitmapDescriptor(R.drawable.ic_maps_pin))
        fragment.positionMarker = googleMap.addMarker(markerOptions)
    }
}
