// Stands for android-maps-utils' SphericalUtil (com.google.maps.android): offsets on a spherical
// earth, computed as the library does.
package com.google.maps.android

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

object SphericalUtil {
    private const val EARTH_RADIUS = 6371009.0

    /** The point [distance] metres from [from] along [heading] (degrees clockwise from north). */
    @JvmStatic fun computeOffset(from: LatLng, distance: Double, heading: Double): LatLng {
        val d = distance / EARTH_RADIUS
        val h = Math.toRadians(heading)
        val fromLat = Math.toRadians(from.latitude)
        val fromLng = Math.toRadians(from.longitude)
        val sinLat = cos(d) * sin(fromLat) + sin(d) * cos(fromLat) * cos(h)
        val dLng = atan2(sin(d) * cos(fromLat) * sin(h), cos(d) - sin(fromLat) * sinLat)
        return LatLng(Math.toDegrees(asin(sinLat)), Math.toDegrees(fromLng + dLng))
    }
}
