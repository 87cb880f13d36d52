// Stands for Google Play services' common API (com.google.android.gms.common.api): Status, the
// exceptions a Task fails with, Api and GoogleApi (the client base class, whose doRead runs a TaskApiCall),
// and RemoteCall, the work a GoogleApi call runs.
package com.google.android.gms.common.api

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** A result status; [resolution] is set only on resolvable statuses. */
class Status(val statusCode: Int) : java.io.Serializable {
    @Transient var resolution: PendingIntent? = null
    constructor(statusCode: Int, resolution: PendingIntent) : this(statusCode) { this.resolution = resolution }
}

open class ApiException(val status: Status) : Exception("${status.statusCode}: ") {
    val statusCode: Int get() = status.statusCode
}

/** A failure the user can resolve through [resolution] (a PendingIntent). */
class ResolvableApiException(status: Status) : ApiException(status) {
    val resolution: PendingIntent get() = status.resolution!!
}

/** The work a GoogleApi call runs against its client, completing the call's task. */
fun interface RemoteCall<A, R> { fun accept(client: A, source: TaskCompletionSource<R>) }

class Api<O : Api.ApiOptions> {
    interface ApiOptions {
        class NoOptions : ApiOptions
        companion object { val NO_OPTIONS = NoOptions() }
    }
}

open class GoogleApi<O : Api.ApiOptions>(context: Context, activity: Activity?, api: Api<O>, options: O, settings: Settings) {
    private val context: Context = context.applicationContext ?: context

    class Settings { companion object { @JvmField val DEFAULT_SETTINGS = Settings() } }

    /** Runs the call against this API's client (here: the context) and gives its task. */
    @Suppress("UNCHECKED_CAST")
    fun <A, R> doRead(call: TaskApiCall<A, R>): Task<R> {
        val source = TaskCompletionSource<R>()
        (call.call as RemoteCall<Any, R>).accept(context, source)
        return source.task
    }
}
