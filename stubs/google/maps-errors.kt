// Stands for Google Maps' RuntimeRemoteException under the name the map callback throws it by.
package app.maperrors

typealias MapRuntimeException = com.google.android.gms.maps.model.RuntimeRemoteException
