package app.util

import androidx.lifecycle.Observer

/**
 * Passes a non-null value on to the observer only while an event is pending.
 */
class ObserverForwarder<T>(
    private val owner: SingleLiveEvent<T>,
    private val observer: Observer<T>
) : (T?) -> Unit {
    override fun invoke(value: T?) {
        // The flag is cleared even for a null value, so a null consumes the pending event without
        // notifying.
        if (owner.pending.compareAndSet(true, false) && value != null) {
            observer.onChanged(value)
        }
    }
}
