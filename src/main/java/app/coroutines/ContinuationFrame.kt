/*
 * Wraps a caller's continuation in a scoped coroutine. When the coroutine finishes, its final
 * state is turned back into a Result and handed to that continuation. It also links into the
 * debugger's coroutine stack chain through that continuation, adding no stack element of its own.
 */
package app.coroutines

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

@OptIn(InternalCoroutinesApi::class)
internal open class ContinuationFrame<T>(
    @JvmField val continuation: Continuation<T>,
    context: CoroutineContext
) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {
    final override val isScopedCoroutine: Boolean get() = true
    final override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame
    final override fun getStackTraceElement(): StackTraceElement? = null
    /**
     * afterCompletion resumes through the intercepted continuation, which goes via its interceptor. afterResume below
     * resumes in place on the calling thread.
     */
    override fun afterCompletion(state: Any?) {
        resumeCancellableWith(continuation.intercepted(), recoverResult(state), null)
    }

    override fun afterResume(state: Any?) {
        continuation.resumeWith(recoverResult(state))
    }
}
