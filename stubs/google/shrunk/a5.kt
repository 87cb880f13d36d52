// Shrunk names of Google Maps classes (stand-ins in ../maps.kt).
package a5

typealias d_2 = com.google.android.gms.maps.MapsInitializer
typealias g_2 = com.google.android.gms.maps.SupportMapFragment
