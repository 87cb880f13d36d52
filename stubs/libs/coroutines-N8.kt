// kotlinx.coroutines internals under R8-shrunk names: N8.e_2 = ContextScope. The app only keeps scopes under
// this name (compose's remembered scopes among them, which are no ContextScope), so it stands for CoroutineScope.
// For the N8 copies of kotlinx internals (ThreadContext, ThreadSafeHeap, ContinuationFrame): k_2.a =
// resumeCancellableWith (internal; the intercepted continuation's resumeWith dispatches the same way),
// ThreadContextElement B0 / o0 = updateThreadContext / restoreThreadContext (the shrinker dropped the
// context argument of the latter, which no element reads), J_2 = ThreadState (internal: a = context,
// b = previous values, c = elements, d = count), I_2 = ThreadSafeHeapNode (internal: c = heap setter,
// setIndex).
package N8

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias e_2 = kotlinx.coroutines.CoroutineScope

object k_2 {
    @JvmStatic fun <T> a(continuation: Continuation<T>, result: Result<T>, onCancellation: ((Throwable) -> Unit)?) =
        continuation.resumeWith(result)
}

fun <S> ThreadContextElement<S>.B0(context: CoroutineContext): S = updateThreadContext(context)
fun <S> ThreadContextElement<S>.o0(oldState: S) = restoreThreadContext(EmptyCoroutineContext, oldState)

class J_2(n: Int, @JvmField val a: CoroutineContext) {
    @JvmField val b = arrayOfNulls<Any?>(n)
    @JvmField val c = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var d = 0
}

interface I_2 {
    fun c(heap: Any?)
    fun setIndex(index: Int)
}
