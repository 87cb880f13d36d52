// Stands for Google Maps (com.google.android.gms.maps), a renderer that is not rebuilt here: the map
// fragment shows an empty view and hands out a GoogleMap that keeps its markers, camera and listeners
// (the host can inspect `markers` and `cameraPosition` and click a marker with `clickMarker`).
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.sin

object MapsInitializer {
    @JvmStatic fun initialize(context: Context): Int = 0
}

fun interface OnMapReadyCallback { fun onMapReady(map: GoogleMap) }

open class SupportMapFragment : Fragment() {
    private val map by lazy { GoogleMap { view } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    fun getMapAsync(callback: OnMapReadyCallback) { main.post { callback.onMapReady(map) } }
}

private val main get() = Handler(Looper.getMainLooper())

class GoogleMap internal constructor(private val view: () -> View?) {
    private val added = mutableListOf<Marker>()
    private var cameraIdle: OnCameraIdleListener? = null
    private var markerClick: OnMarkerClickListener? = null

    /** The markers on the map, in the order added. */
    val markers: List<Marker> get() = added.toList()
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    fun addMarker(options: MarkerOptions): Marker = Marker(options) { added.remove(it) }.also { added += it }

    /** Moves the camera at once; the camera-idle listener hears of it once the move is over. */
    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.apply(cameraPosition, view()?.width ?: 0, view()?.height ?: 0)
        main.post { cameraIdle?.onCameraIdle() }
    }
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) { cameraIdle = listener }
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { markerClick = listener }

    /** A tap on [marker]: the click listener is told; true when it consumed the click. */
    fun clickMarker(marker: Marker): Boolean = markerClick?.onMarkerClick(marker) ?: false

    fun interface OnCameraIdleListener { fun onCameraIdle() }
    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
}

class CameraUpdate internal constructor(internal val apply: (CameraPosition, Int, Int) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic fun newLatLngZoom(target: LatLng, zoom: Float) = CameraUpdate { _, _, _ -> CameraPosition(target, zoom) }

    /** Centres on the bounds at the largest zoom that shows them in the map view less [padding]
     *  (a 256 px square while the view has no size), as on 256 px Mercator tiles. */
    @JvmStatic fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { _, w, h ->
        fun y(lat: Double) = sin(Math.toRadians(lat)).let { ln((1 + it) / (1 - it)) / 2 }
        val width = (if (w > 0) w else 256) - 2 * padding
        val height = (if (h > 0) h else 256) - 2 * padding
        val lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude).let { if (it < 0) it + 360 else it }
        val ySpan = y(bounds.northeast.latitude) - y(bounds.southwest.latitude)
        val zoom = minOf(log2(width * 360.0 / 256 / lngSpan), log2(height * 2 * PI / 256 / ySpan))
        CameraPosition(bounds.center, zoom.coerceIn(2.0, 21.0).toFloat())
    }
}
