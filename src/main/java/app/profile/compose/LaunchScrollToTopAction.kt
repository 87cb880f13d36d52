package app.profile.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches [ScrollListToTopCoroutine] in the given scope. */
class LaunchScrollToTopAction(
    scope: CoroutineScope,
    val listState: LazyListState
) : Function0<Unit> {
    val scope: CoroutineScope = scope

    override operator fun invoke() {
        // Each invoke starts a fresh ScrollListToTopCoroutine; earlier launches are not cancelled here.
        scope.launch(block = ScrollListToTopCoroutine(listState))
    }
}
