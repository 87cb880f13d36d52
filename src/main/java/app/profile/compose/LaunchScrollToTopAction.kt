package app.profile.compose
import B.*

import B.J_2
import I8.G_2
import kotlin.coroutines.Continuation

/** Launches [ScrollListToTopCoroutine] in the given scope. */
class LaunchScrollToTopAction(
    scope: N8.e_2,
    val listState: J_2
) : Function0<Unit> {
    /**
     * The scope passed in as N8.e_2 is kept as G_2, so it must be a G_2 for this assignment to
     * hold.
     */
    val scope: G_2 = scope

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        // Each invoke starts a fresh ScrollListToTopCoroutine; earlier launches are not cancelled here.
        I8.e_2.b(scope, null, null, ScrollListToTopCoroutine(listState) as Function2<G_2, Continuation<Unit>, Any?>, 3)
    }
}
