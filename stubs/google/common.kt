// Stands for Google Play services' common API (com.google.android.gms.common.api): Status, the
// exceptions a Task fails with, and RemoteCall, the work a GoogleApi call runs (see shrunk/D4.kt, E4.kt).
package com.google.android.gms.common.api

import android.app.PendingIntent
import com.google.android.gms.tasks.TaskCompletionSource

/** A result status; fields under their shrunk names: [r] = statusCode, [t] = pendingIntent (the
 *  resolution, set only on resolvable statuses). */
class Status(@JvmField val r: Int) : java.io.Serializable {
    @Transient lateinit var t: PendingIntent
    constructor(r: Int, t: PendingIntent) : this(r) { this.t = t }
}

/** Shrunk D4.b_2; [r] = status. */
open class ApiException(@JvmField val r: Status) : Exception("${r.r}: ")

/** Shrunk D4.i_2: a failure the user can resolve through `r.t` (a PendingIntent). */
class ResolvableApiException(status: Status) : ApiException(status)

/** The work a GoogleApi call runs against its client, completing the call's task. */
fun interface RemoteCall<A, R> { fun accept(client: A, source: TaskCompletionSource<R>) }
