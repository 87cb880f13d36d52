/*
 * Flips the Boolean held in the shared MutableState on every call, so anything reading it sees the
 * new value.
 */
package app.torberex.ui

import androidx.compose.runtime.MutableState

class ToggleExpandedAction(
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
    }
}
