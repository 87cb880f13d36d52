package app.util

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import app.startup.SecurityInfoReader
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.FunctionAdapter

/**
 * A LiveData that delivers each value set through [setValue] at most once.
 *
 * Null values are not passed on to the observer.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * This one flag is shared by every forwarder. The first to clear it gets the value, so only
     * one observer is notified.
     */
    val pending = AtomicBoolean(false)

    @MainThread
    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }

    fun observeOnce(owner: LifecycleOwner, observer: Observer<T>) {
        // The warning is logged only in test mode.
        if (hasActiveObservers() && SecurityInfoReader.appConfig.isTestMode) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.", null)
        }

        // Only pass on values that were set since the last delivery
        val forwarder = ObserverForwarder(this, observer)

        // Attach the forwarder to the lifecycle being provided
        super.observe(owner, ObserverWrapper(forwarder))
    }

    /** Every observer goes through the pending flag, so a value is delivered once and never replayed. */
    @Suppress("UNCHECKED_CAST")
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) = observeOnce(owner, observer as Observer<T>)

    /**
     * An observer that forwards to a function.
     * Two wrappers are equal when they wrap equal functions.
     */
    class ObserverWrapper<T>(private val forwarder: (T?) -> Unit) : Observer<T>, FunctionAdapter {

        /**
         * Exposing the forwarder lets equals compare wrappers by the function they wrap.
         */
        override fun getFunctionDelegate(): Function<*> = forwarder

        override fun onChanged(value: T) {
            // Forward any notifications to our lambda
            forwarder(value)
        }

        /**
         * Equal to any Observer that is a FunctionAdapter with the same delegate; hashCode follows
         * the forwarder to match.
         */
        override fun equals(other: Any?): Boolean {

            return other is Observer<*> && other is FunctionAdapter &&
                    forwarder == other.functionDelegate
        }

        override fun hashCode(): Int {
            return forwarder.hashCode()
        }
    }
}
