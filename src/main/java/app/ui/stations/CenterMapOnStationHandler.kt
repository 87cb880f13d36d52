/*
 * Syncs the card list, the marker highlight and the camera with a selected station or null. Using
 * the fragment's filtered list, it scrolls the card recycler to the matching card, swaps the big
 * and active marker icons through markerStations and highlightedMarker, then fits the camera to
 * bounds built around the station. Nothing happens at all while that list is null or empty.
 */
package app.ui.stations

import app.filter.Station
import app.nav.DebugLogger
import com.google.maps.android.SphericalUtil
import app.ui.util.createBitmapDescriptor
import app.util.ClipboardUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.map.StationsFragment
import kotlin.math.pow

class CenterMapOnStationHandler(val fragment: StationsFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Null clears the selection; any non-Station value throws ClassCastException.
        val station = value as Station?
        fragment.sharedModel.filteredStationsLive.value?.run {
            if (isNotEmpty()) {
                // Matching is by entityId, so the card index is found even when the list holds a
                // different Station object with the same id.
                if (any { it.entityId == station?.entityId }) {
                    val index = indexOfFirst { it.entityId == station?.entityId }
                    fragment.binding.cardRecycler.scrollToPosition(index)
                    fragment.highlightedMarker?.setIcon(
                        createBitmapDescriptor(
                            fragment.requireContext(), R.drawable.map_marker_big))
                    fragment.highlightedMarker =
                        station?.run {
                            // The marker lookup uses Station equality instead, so if no marker
                            // maps to an equal Station the highlight becomes null.
                            fragment.markerStations.entries.find { station == it.value }?.key
                        }
                    fragment.highlightedMarker?.setIcon(
                        createBitmapDescriptor(
                            fragment.requireContext(), R.drawable.map_marker_big_active))
                    DebugLogger.logDebug("StationsFragment", "selectedStation present")
                } else {
                    // highlightedMarker keeps its reference here; only its icon is reset.
                    fragment.highlightedMarker?.setIcon(
                        createBitmapDescriptor(
                            fragment.requireContext(), R.drawable.map_marker_big))
                    DebugLogger.logDebug("StationsFragment", "selectedStation not present")
                }
                if (station != null) {
                    DebugLogger.logDebug("StationsFragment", "centerMapOnStation")
                    val latLng = LatLng(station.location.latitude ?: 0.0,
                            station.location.longitude ?: 0.0)
                    val zoomLevel = fragment.lastZoom
                            .let { if (it > 0f) it else 12.0f }.toDouble()
                    var fromMercator: LatLngBounds? = null
                    try {
                        // Bounds around the station spanning the width of one map tile at this zoom level
                        val metersPerTile = 40075000 / 2.0.pow(zoomLevel).toInt()
                        // The factor 0.0 makes padding always 0, so both latitude offsets are zero
                        // and both corners keep the station's own latitude.
                        val padding = (metersPerTile * 0.0f).toInt()
                        val topLeft = SphericalUtil.computeOffset(latLng, -(metersPerTile / 2).toDouble(), 90.0)
                        val bottomRight = SphericalUtil.computeOffset(latLng, (metersPerTile / 2).toDouble(), 90.0)
                        val topLeft2 = SphericalUtil.computeOffset(latLng, -(padding / 2).toDouble(), 180.0)
                        val bottomRight2 = SphericalUtil.computeOffset(latLng, (padding / 2).toDouble(), 180.0)
                        fromMercator = LatLngBounds(LatLng(bottomRight2.latitude, topLeft.longitude),
                                LatLng(topLeft2.latitude, bottomRight.longitude))
                    } catch (e: Exception) {
                        // On failure fromMercator stays null and the camera is not moved.
                        DebugLogger.logDebug(ClipboardUtils.TAG, e.toString())
                    }
                    fromMercator?.run {
                        // The 0 is the pixel padding around the bounds.
                        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(this, 0)
                        fragment.googleMap.moveCamera(cameraUpdate)
                    }
                }
            }
        }
    }
}
