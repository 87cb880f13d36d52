/*
 * Fills the saved-routes lazy list. When routes are stored, it adds a header item and then one
 * card per route. When none are stored, it adds the fragment's single empty-state item. The list
 * comes from the shared state each time this runs.
 */
package app.routes

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyListScope
import bridge.castLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brisato.commercial_drivers.android.ui.route.noSavedRoutesItem
import com.brisato.commercial_drivers.android.ui.route.RoutePlanningFragment

internal class RouteListContentLambda(listDelegate : State<*>, private val fragment : RoutePlanningFragment) : Function1<LazyListScope, Unit> {

    private val listDelegate : State<*> = listDelegate

    override fun invoke(lazyListScope : LazyListScope) {
        val savedRoutes = listDelegate.value as List<SavedRoute>
        if (savedRoutes.isNotEmpty()) {
            lazyListScope.item(content = RouteListSingletons.savedRoutesHeader)
            val savedRoutesCopy = listDelegate.value as List<SavedRoute>
            // The key is each route's name: kind 0 of DeferredCompletionLambda applies
            // RouteNameSelector to the item at the index. Lazy-list keys must be distinct, and
            // addRoute refuses a name already stored. Each card gets this snapshot list plus the
            // state.
            lazyListScope.items(
                savedRoutesCopy.size,
                DeferredCompletionLambda(0, RouteNameSelector(), savedRoutesCopy) as (Int) -> Any,
                NullListItemLambda(savedRoutesCopy),
                castLambda(composableLambdaInstance(
                    -632812321,
                    true,
                    RouteListItemContent(savedRoutesCopy, fragment, listDelegate as MutableState<*>)
                ))
            )
        } else {
            lazyListScope.item(content = fragment.noSavedRoutesItem())
        }
    }
}
