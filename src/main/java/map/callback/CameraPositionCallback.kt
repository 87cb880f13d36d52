/*
 * Handles a binder call that reports the map camera has gone idle, and tracks zoom changes across
 * such calls. Only FIRST_CALL_TRANSACTION is handled. It reaches the map and fragment through the
 * stub's CameraIdleAction listener and reads the current zoom from the map delegate. It then
 * compares that zoom with the fragment's lastZoom and stores the new value there, so lastZoom is
 * state carried from one call to the next.
 */
package map.callback

import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import app.binder.BaseBinder
import app.maps.CameraIdleStub
import app.stations.CameraIdleAction
import com.google.android.gms.maps.model.RuntimeRemoteException
import app.util.ZoomDirection

abstract class CameraPositionCallback(interfaceDescr: String) : BaseBinder(interfaceDescr) {

    override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean {
        when (code) {
            IBinder.FIRST_CALL_TRANSACTION -> {
                // Assumes this instance is a CameraIdleStub whose listener is a CameraIdleAction;
                // anything else throws ClassCastException before a reply is written.
                val idleAction = (this as CameraIdleStub).listener as CameraIdleAction
                val map = idleAction.map
                val fragment = idleAction.fragment
                val currentZoom = try {
                    // RemoteException is checked, so it is rethrown as RuntimeRemoteException.
                    map.delegate.getCameraPosition().zoom
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
                // Classify the change against the last recorded zoom, then record the new one
                val previousZoom = fragment.lastZoom
                // For example, a previous zoom of 12.0 and a current 14.5 give ZOOM_IN, and equal
                // values give NO_CHANGE.
                val direction = if (currentZoom > previousZoom) {
                    ZoomDirection.ZOOM_IN
                } else if (currentZoom < previousZoom) {
                    ZoomDirection.ZOOM_OUT
                } else {
                    ZoomDirection.NO_CHANGE
                }
                fragment.lastZoom = currentZoom

                @Suppress("UNUSED_VARIABLE")
                val exhaustive = when(direction) {
                    ZoomDirection.ZOOM_IN -> {
                    }

                    ZoomDirection.ZOOM_OUT -> {
                    }

                    ZoomDirection.NO_CHANGE -> {
                    }
                }

                // Marks the reply as carrying no exception before the call is reported as handled.
                reply.writeNoException()
                return true
            }
        }
        // Any other transaction code is reported as unhandled, and nothing is written to the
        // reply.
        return false
    }
}
