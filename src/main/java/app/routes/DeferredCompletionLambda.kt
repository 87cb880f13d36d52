package app.routes

import app.coroutines.AwaitableResult
import app.futures.CompletionState
import java.util.concurrent.CancellationException

/**
 * Kind 0 maps a row index to a key through the selector. Any other kind completes the held future
 * from a finished source.
 */
class DeferredCompletionLambda(private val kind : Int, private val holder : Any?, private val source : Any?) : Function1<Any?, Any?> {

    override fun invoke(error : Any?) : Any? {
        when {
            0 == kind -> {
                // List item key: applies the selector to the item at the given index
                val index = (error as Number).toInt()
                val item = (source as List<*>).get(index)
                return (holder as Function1<Any?, Any?>).invoke(item)
            }
            else -> {
                // The argument is the failure cause. A null value means the source finished
                // normally.
                val throwable = error as Throwable?
                val completion = holder as CompletionState
                if (null != throwable) {
                    // A cancellation cancels the future instead of failing it with the exception.
                    if (throwable is CancellationException) {
                        completion.speaking = true
                        val future = completion.future
                        // State is cleared only when this call actually completed the future. If
                        // the future was already done, the fields are left as they were.
                        if (null != future && future.future.cancel(true)) {
                            completion.pending = null
                            completion.future = null
                            completion.completion = null
                        }
                    } else {
                        completion.speaking = true
                        val future = completion.future
                        if (null != future && future.future.setException(throwable)) {
                            completion.pending = null
                            completion.future = null
                            completion.completion = null
                        }
                    }
                } else {
                    // The source has already finished, so its value is read directly.
                    val o1 = (source as AwaitableResult<*>).completedValue()
                    completion.speaking = true
                    val future = completion.future
                    if (null != future && future.future.set(o1)) {
                        completion.pending = null
                        completion.future = null
                        completion.completion = null
                    }
                }
            }
        }
        // Only the completion branch reaches here. Kind 0 returns the key above.
        return Unit
    }
}
