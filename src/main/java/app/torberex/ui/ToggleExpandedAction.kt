package app.torberex.ui

import N.p0_2

class ToggleExpandedAction(
    private val expandedState: p0_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Flips the value on each call, so two calls restore the original value.
        expandedState.value = !expandedState.value
    }
}
