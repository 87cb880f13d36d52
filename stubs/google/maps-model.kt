// Stands for the Google Maps model classes (com.google.android.gms.maps.model): positions, bounds,
// camera position, markers and their options and icons.
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import android.os.RemoteException

/**
 * Coordinates are kept as given in this stub, unlike the Maps SDK's LatLng, which clamps latitude
 * to -90..90 and wraps longitude into -180..180.
 */
data class LatLng(val latitude: Double, val longitude: Double)

data class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    val center: LatLng get() {
        val east = northeast.longitude.let { if (it < southwest.longitude) it + 360 else it }
        val lng = (southwest.longitude + east) / 2
        return LatLng((southwest.latitude + northeast.latitude) / 2, if (lng > 180) lng - 360 else lng)
    }
}

data class CameraPosition(val target: LatLng, val zoom: Float)

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}

class MarkerOptions {
    var position: LatLng? = null; private set
    var icon: BitmapDescriptor? = null; private set
    var title: String? = null; private set
    var zIndex = 0f; private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(title: String?) = apply { this.title = title }
    fun zIndex(zIndex: Float) = apply { this.zIndex = zIndex }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

class Marker internal constructor(options: MarkerOptions, private val onRemove: (Marker) -> Unit) {
    val position: LatLng = checkNotNull(options.position) { "no position" }
    val title = options.title
    val zIndex = options.zIndex
    var icon = options.icon; private set

    fun remove() = onRemove(this)
    fun setIcon(icon: BitmapDescriptor?) { this.icon = icon }
}

class RuntimeRemoteException(e: RemoteException) : RuntimeException(e)
