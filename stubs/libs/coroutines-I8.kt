// kotlinx.coroutines under R8-shrunk names: I8.G_2 = CoroutineScope, I8.J0_2 = Job,
// I8.e_2.b = BuildersKt.launch$default (the last argument is the default mask: bit 0 = context, bit 1 = start).
package I8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias G_2 = CoroutineScope
typealias J0_2 = Job

object e_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block as suspend CoroutineScope.() -> Unit,
    )
}

// For the N8 copies of kotlinx internals: a_2 = AbstractCoroutine, whose hooks the copies override
// under their shrunk names (t = afterCompletion, w = afterResume; V = isScopedCoroutine, internal
// to kotlinx, so it has nothing to hand on to); x_2.a = recoverResult (a final job state as a
// Result; CompletedExceptionally, internal, carries the cause); M0_2 = ThreadContextElement.
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
abstract class a_2<T>(context: CoroutineContext, initParentJob: Boolean) :
    kotlinx.coroutines.AbstractCoroutine<T>(context, initParentJob, true) {
    open fun V(): Boolean = false
    open fun t(state: Any?) {}
    open fun w(state: Any?) {}
    override fun afterCompletion(state: Any?) = t(state)
    override fun afterResume(state: Any?) = w(state)
}

object x_2 {
    private val completedExceptionally = Class.forName("kotlinx.coroutines.CompletedExceptionally")
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> a(state: Any?): Result<T> =
        if (completedExceptionally.isInstance(state)) Result.failure(completedExceptionally.getField("cause").get(state) as Throwable)
        else Result.success(state as T)
}

typealias M0_2<S> = kotlinx.coroutines.ThreadContextElement<S>

// e0_2 = EventLoopImplBase, for N8.ThreadSafeHeap: c_2 = DelayedTask (s = its heap index), d_2 =
// DelayedTaskQueue. Both are internal to kotlinx, so only their shapes stand here.
abstract class e0_2 {
    abstract class c_2 : N8.I_2 { @JvmField var s: Int = -1 }
    abstract class d_2
}
