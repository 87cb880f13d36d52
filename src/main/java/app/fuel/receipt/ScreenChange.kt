package app.fuel.receipt

/** Direction the fueling flow should navigate after a state transition. */
data class ScreenChange(
    val screenActionId: Int? = null,
    val inlineError: Int? = null
)
