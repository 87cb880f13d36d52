// Shrunk names of Google Maps model classes (stand-ins in ../maps.kt).
package c5

typealias f_2 = com.google.android.gms.maps.model.MarkerOptions
typealias g_2 = com.google.android.gms.maps.model.RuntimeRemoteException
