// Stands for Google Play services' TaskApiCall under its shrunk name p_2, and its Builder a_2
// (fields: a = the RemoteCall, b = autoResolveMissingFeatures, d = method key; a() = build()).
package E4

import com.google.android.gms.common.api.RemoteCall

class p_2<A, R>(val call: RemoteCall<A, R>) {
    class a_2<A, R> {
        @JvmField var a: RemoteCall<A, R>? = null
        @JvmField var b = true
        @JvmField var d = 0
        fun a(): p_2<A, R> = p_2(a!!)
    }
}
