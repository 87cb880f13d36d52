// Shrunk names of Google Play services location classes (stand-ins in ../location.kt).
package Z4

typealias d_2 = com.google.android.gms.location.LocationServices
typealias e_2 = com.google.android.gms.location.LocationSettingsRequest
typealias f_2 = com.google.android.gms.location.LocationSettingsResponse
