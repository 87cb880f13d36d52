package app.profile.compose

import androidx.compose.foundation.lazy.LazyListState
import I8.G_2

class LoadDataCoroutine(
    private val listState: LazyListState
) : suspend (G_2) -> Unit {
    /**
     * Works only on the list state captured at construction, not on anything reached through
     * scope.
     */
    override suspend fun invoke(scope: G_2) {
        listState.scrollToItem(0)
    }
}
