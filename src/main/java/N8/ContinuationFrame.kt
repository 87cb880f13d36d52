package N8

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal open class ContinuationFrame<T>(
    @JvmField val continuation: Continuation<T>,
    context: CoroutineContext
) : I8.a_2<T>(context, true), CoroutineStackFrame {
    /**
     * Always true for this frame type.
     */
    final override fun V(): Boolean = true
    /**
     * Exposes the wrapped continuation to stack walking, but only when it is itself a stack frame.
     */
    final override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame
    final override fun getStackTraceElement(): StackTraceElement? = null
    /**
     * t resumes through the intercepted continuation, which goes via its interceptor. w below
     * resumes in place on the calling thread.
     */
    override fun t(state: Any?) {
        k_2.a(continuation.intercepted(), I8.x_2.a(state), null)
    }

    override fun w(state: Any?) {
        continuation.resumeWith(I8.x_2.a(state))
    }
}
