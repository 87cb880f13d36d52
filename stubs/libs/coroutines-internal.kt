// kotlinx.coroutines internals that the app/coroutines copies (ThreadContext, ThreadSafeHeap, ContinuationFrame) call,
// under their kotlinx names. kotlinx keeps them internal, so they stand here: recoverResult = a final job
// state as a Result (CompletedExceptionally, internal, carries the cause); resumeCancellableWith = the
// intercepted continuation's resumeWith, which dispatches the same way; ThreadState (context, previous
// values, elements, count), ThreadSafeHeapNode and EventLoopImplBase's DelayedTask (its heap index) and
// DelayedTaskQueue: only their shapes.
package app.coroutines

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

private val completedExceptionally = Class.forName("kotlinx.coroutines.CompletedExceptionally")

@Suppress("UNCHECKED_CAST")
fun <T> recoverResult(state: Any?): Result<T> =
    if (completedExceptionally.isInstance(state)) Result.failure(completedExceptionally.getField("cause").get(state) as Throwable)
    else Result.success(state as T)

fun <T> resumeCancellableWith(continuation: Continuation<T>, result: Result<T>, onCancellation: ((Throwable) -> Unit)?) =
    continuation.resumeWith(result)

class ThreadState(n: Int, @JvmField val context: CoroutineContext) {
    @JvmField val values = arrayOfNulls<Any?>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var i = 0
}

interface ThreadSafeHeapNode {
    fun setHeap(heap: Any?)
    fun setIndex(index: Int)
}

abstract class EventLoopImplBase {
    abstract class DelayedTask : ThreadSafeHeapNode { @JvmField var index: Int = -1 }
    abstract class DelayedTaskQueue
}
