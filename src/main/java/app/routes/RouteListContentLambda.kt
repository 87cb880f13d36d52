package app.routes

import app.compose.ComposableBlock
import app.lazy.LazyListScope
import app.runtime.MutableState
import app.runtime.ReadOnlyState
import com.brisato.commercial_drivers.android.ui.route.noSavedRoutesItem
import com.brisato.commercial_drivers.android.ui.route.RoutePlanningFragment

/**
 * Builds the route list. It shows a header plus one row per saved route, or a single empty-state
 * item when there are none.
 */
internal class RouteListContentLambda(listDelegate : ReadOnlyState<*>, private val fragment : RoutePlanningFragment) : Function1<LazyListScope, Unit> {

    private val listDelegate : ReadOnlyState<*> = listDelegate

    override fun invoke(lazyListScope : LazyListScope) {
        val savedRoutes = listDelegate.value as List<SavedRoute>
        if (savedRoutes.isNotEmpty()) {
            lazyListScope.item(content = RouteListSingletons.savedRoutesHeader)
            val savedRoutesCopy = listDelegate.value as List<SavedRoute>
            // Rows are keyed by route name, so names must stay unique, which addRoute keeps. Every
            // row gets a null content type.
            lazyListScope.items(
                savedRoutesCopy.size,
                DeferredCompletionLambda(0, RouteNameSelector(), savedRoutesCopy) as (Int) -> Any,
                NullListItemLambda(savedRoutesCopy),
                ComposableBlock(
                    -632812321,
                    true,
                    RouteListItemContent(savedRoutesCopy, fragment, listDelegate as MutableState<*>)
                )
            )
        } else {
            // Empty-state item, shown only when the saved list has no entries.
            lazyListScope.item(content = ComposableBlock(
                1631596989,
                true,
                fragment.noSavedRoutesItem()
            ))
        }
    }
}
