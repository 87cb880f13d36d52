// Stands for the Google Maps model classes (com.google.android.gms.maps.model): positions, bounds,
// camera position, markers and their options and icons.
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import android.os.RemoteException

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

/** Shrunk c5.f_2; fields under their shrunk names: [r] = position, [u] = icon. */
class MarkerOptions {
    @JvmField var r: LatLng? = null
    @JvmField var u: BitmapDescriptor? = null
    var title: String? = null; private set
    var zIndex = 0f; private set

    fun position(latLng: LatLng) = apply { r = latLng }
    fun title(title: String?) = apply { this.title = title }
    fun zIndex(zIndex: Float) = apply { this.zIndex = zIndex }
    fun icon(icon: BitmapDescriptor?) = apply { u = icon }
}

class Marker internal constructor(options: MarkerOptions, private val onRemove: (Marker) -> Unit) {
    val position: LatLng = checkNotNull(options.r) { "no position" }
    val title = options.title
    val zIndex = options.zIndex
    var icon = options.u; private set

    /** The marker's delegate under its shrunk name; its zzo() = remove(). */
    @JvmField val a = Delegate()
    inner class Delegate { fun zzo() = remove() }

    fun remove() = onRemove(this)
    fun setIcon(icon: BitmapDescriptor?) { this.icon = icon }
}

/** Shrunk c5.g_2. */
class RuntimeRemoteException(e: RemoteException) : RuntimeException(e)
