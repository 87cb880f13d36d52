/*
 * Contract for a screen's messages, error codes and loading state, the last two held as
 * SingleLiveEvent values.
 */
package app.errors

import app.util.SingleLiveEvent

interface StatusView {
    fun showMessage(message: String)
    val errors: SingleLiveEvent<Int>
    fun setLoading(isLoading: Boolean)
    val isLoading: SingleLiveEvent<Int>
}
