package app.profile.compose
import B.*

import B.J_2
import kotlinx.coroutines.CoroutineScope

class ScrollListToTopCoroutine(
    private val listState: J_2
) : suspend (CoroutineScope) -> Unit {
    /**
     * Works only on the list state captured at construction, not on anything reached through
     * scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        J_2.f(listState)
    }
}
