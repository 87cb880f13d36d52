// Stands for Google Play services' TaskApiCall (com.google.android.gms.common.api.internal), the call a
// GoogleApi runs, and its Builder: the remote call, autoResolveMissingFeatures and the method key, written
// as fields (the library's setters, inlined into the caller).
package com.google.android.gms.common.api.internal

import com.google.android.gms.common.api.RemoteCall

class TaskApiCall<A, R>(val call: RemoteCall<A, R>) {
    class Builder<A, R> {
        @JvmField var remoteCall: RemoteCall<A, R>? = null
        @JvmField var autoResolveMissingFeatures = true
        @JvmField var methodKey = 0
        fun build(): TaskApiCall<A, R> = TaskApiCall(remoteCall!!)
    }
    companion object { @JvmStatic fun <A, R> builder() = Builder<A, R>() }
}
