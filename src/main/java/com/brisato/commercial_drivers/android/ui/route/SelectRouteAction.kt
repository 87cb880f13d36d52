/*
 * Click handler that copies a saved route into the view model's route fields and opens the form to
 * edit it.
 */
package com.brisato.commercial_drivers.android.ui.route

import app.routes.SavedRoute
import app.routes.loadRoutes

internal fun RoutePlanningFragment.selectRouteAction(route: SavedRoute): () -> Unit = {
    with(viewModel) {
        // A name that is not found falls back to a default SavedRoute.
        val selectedRoute = loadRoutes().find { it.name == route.name } ?: SavedRoute()
        savedRouteName.value = selectedRoute.name
        routeName.value = selectedRoute.name
        routeStations.value = selectedRoute.stations
        routeDuration.value = selectedRoute.duration
        navigateToCreateRoute(true)
    }
}
