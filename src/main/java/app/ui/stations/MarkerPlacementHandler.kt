package app.ui.stations

import android.os.RemoteException
import app.ui.util.createBitmapDescriptor
import c5.f_2
import c5.g_2
import com.google.android.gms.maps.model.LatLng
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.map.StationsFragment

class MarkerPlacementHandler(
    val fragment: StationsFragment,
) : (LatLng?) -> Unit {
    /**
     * The old marker is removed before the null check, so a null position leaves no marker on the
     * map.
     */
    override fun invoke(latLng: LatLng?) {
        // Remove the previously placed marker before adding the new one.
        fragment.positionMarker?.let { marker ->
            try {
                marker.a.zzo()
            } catch (e: RemoteException) {
                // A RemoteException from removal is rethrown wrapped, so marker placement stops
                // there.
                throw g_2(e)
            }
        }
        val googleMap = fragment.googleMap
        val markerOptions = f_2()
        if (latLng == null) {
            throw IllegalArgumentException("latlng cannot be null - a position is required.")
        }
        markerOptions.r = latLng
        markerOptions.u = fragment.requireContext().createBitmapDescriptor(R.drawable.ic_maps_pin)
        // Keeps the returned marker so the next call can remove it.
        fragment.positionMarker = googleMap.a(markerOptions)
    }
}
