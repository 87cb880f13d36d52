// Stands for SphericalUtil.computeOffset under the name the map code calls it by (app.nav.LatLngOffsets):
// offsetPlus goes the distance along the heading, offsetMinus the same distance the other way.
package app.nav

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

object LatLngOffsets {
    @JvmStatic fun offsetPlus(from: LatLng, distance: Int, heading: Double) = SphericalUtil.computeOffset(from, distance.toDouble(), heading)
    @JvmStatic fun offsetMinus(from: LatLng, distance: Int, heading: Double) = SphericalUtil.computeOffset(from, -distance.toDouble(), heading)
}
