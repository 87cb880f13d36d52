/*
 * Suspend block, launched into a coroutine scope, that jumps the captured list state to item 0
 * without animation.
 */
package app.profile.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollListToTopCoroutine(
    private val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}
