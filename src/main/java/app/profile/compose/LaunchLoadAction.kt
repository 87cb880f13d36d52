package app.profile.compose
import B.*

import B.J_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches [LoadDataCoroutine] in the given scope. */
class LaunchLoadAction(
    scope: CoroutineScope,
    val listState: J_2
) : Function0<Unit> {
    val scope: CoroutineScope = scope

    override operator fun invoke() {
        // Each invoke starts a fresh LoadDataCoroutine; earlier launches are not cancelled here.
        scope.launch(block = LoadDataCoroutine(listState))
    }
}
