// Stands for Google Play services' GoogleApi plumbing under the shrunk names the location settings
// check uses: a_2 = Api (a_2.d_2.a = Api.ApiOptions.NoOptions), e_2 = GoogleApi (e_2.a_2.c =
// GoogleApi.Settings.DEFAULT_SETTINGS; c(kind, call) = doRead/doWrite), b_2 = ApiException,
// i_2 = ResolvableApiException.
package D4

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class a_2 {
    class d_2 { companion object { @JvmField val a = d_2() } }
}

open class e_2(context: Context, activity: Activity?, api: D4.a_2, options: D4.a_2.d_2, settings: D4.e_2.a_2) {
    private val context: Context = context.applicationContext ?: context

    class a_2 { companion object { @JvmField val c = a_2() } }

    /** Runs the call against this API's client (here: the context) and gives its task. */
    fun <R> c(kind: Int, call: E4.p_2<Any, R>): Task<R> {
        val source = TaskCompletionSource<R>()
        call.call.accept(context, source)
        return source.task
    }
}

typealias b_2 = com.google.android.gms.common.api.ApiException
typealias i_2 = com.google.android.gms.common.api.ResolvableApiException
