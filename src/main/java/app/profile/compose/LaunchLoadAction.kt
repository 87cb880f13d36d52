package app.profile.compose

import androidx.compose.foundation.lazy.LazyListState
import I8.G_2
import kotlin.coroutines.Continuation

/** Launches [LoadDataCoroutine] in the given scope. */
class LaunchLoadAction(
    scope: N8.e_2,
    val listState: LazyListState
) : Function0<Unit> {
    /**
     * The scope passed in as N8.e_2 is kept as G_2, so it must be a G_2 for this assignment to
     * hold.
     */
    val scope: G_2 = scope

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        // Each invoke starts a fresh LoadDataCoroutine; earlier launches are not cancelled here.
        I8.e_2.b(scope, null, null, LoadDataCoroutine(listState) as Function2<G_2, Continuation<Unit>, Any?>, 3)
    }
}
