package app.profile.compose
import B.*

import B.J_2
import I8.G_2

class ScrollListToTopCoroutine(
    private val listState: J_2
) : suspend (G_2) -> Unit {
    /**
     * Works only on the list state captured at construction, not on anything reached through
     * scope.
     */
    override suspend fun invoke(scope: G_2) {
        J_2.f(listState)
    }
}
