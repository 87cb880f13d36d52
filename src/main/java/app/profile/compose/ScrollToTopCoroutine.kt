package app.profile.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

// Scrolls the list back to its first item.
class ScrollToTopCoroutine(
    private val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // scrollToItem jumps without animation, suspending until the list is laid out.
        listState.scrollToItem(0)
    }
}
