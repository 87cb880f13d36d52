// Stands for Play services' binder base of the map listeners (com.google.android.gms.internal.maps.zzb)
// under the name the map callback extends: a Binder whose transactions go to dispatchTransaction.
package app.binder

import android.os.Binder
import android.os.Parcel

abstract class BaseBinder(descriptor: String) : Binder(descriptor) {
    abstract fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean =
        dispatchTransaction(code, data, reply!!) || super.onTransact(code, data, reply, flags)
}
