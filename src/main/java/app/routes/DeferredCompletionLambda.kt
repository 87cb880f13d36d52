package app.routes

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

/**
 * Kind 0 maps a row index to a key through the selector. Any other kind completes the held future
 * from a finished source.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DeferredCompletionLambda(private val kind : Int, private val holder : Any?, private val source : Any?) : Function1<Any?, Any?> {

    override fun invoke(value : Any?) : Any? {
        when {
            0 == kind -> {
                // List item key: applies the selector to the item at the given index
                val index = (value as Number).toInt()
                val item = (source as List<*>).get(index)
                return (holder as Function1<Any?, Any?>).invoke(item)
            }
            else -> {
                // The argument is the failure cause. A null value means the source finished
                // normally.
                val throwable = value as Throwable?
                val completion = holder as CallbackToFutureAdapter.Completer<Any?>
                // Completer.setCancelled / setException / set: each marks the completer as used and
                // completes its future once; the completer then lets go of its tag and future.
                if (null != throwable) {
                    // A cancellation cancels the future instead of failing it with the exception.
                    if (throwable is CancellationException) {
                        completion.setCancelled()
                    } else {
                        completion.setException(throwable)
                    }
                } else {
                    // The source has already finished, so its value is read directly.
                    val result = (source as Deferred<*>).getCompleted()
                    completion.set(result)
                }
            }
        }
        // Only the completion branch reaches here. Kind 0 returns the key above.
        return Unit
    }
}
