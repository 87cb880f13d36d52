// Stands for the Google Maps camera-idle listener's binder stub (IOnCameraIdleListener.Stub, which
// GoogleMap.setOnCameraIdleListener wraps around the app's listener) and for GoogleMap with its delegate
// (IGoogleMapDelegate) under the names map.callback.CameraPositionCallback (the stub's transaction code)
// reads them by.
package app.maps

import android.os.IBinder
import android.os.Parcel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import map.callback.CameraPositionCallback

/** The stub around the app's [listener]: each camera stop is one transaction to the callback. */
class CameraIdleStub(val listener: Any) :
    CameraPositionCallback("com.google.android.gms.maps.internal.IOnCameraIdleListener"), GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try { transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0) } finally { data.recycle(); reply.recycle() }
    }
}

/** A GoogleMap as the listener code holds it: [delegate] answers for the map. */
class MapController(val map: GoogleMap) {
    val delegate = Delegate()
    inner class Delegate { fun getCameraPosition(): CameraPosition = map.cameraPosition }
}
