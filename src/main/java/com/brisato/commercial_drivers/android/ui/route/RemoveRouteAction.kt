/*
 * Builds a click handler that deletes a saved route by name.
 */
package com.brisato.commercial_drivers.android.ui.route

import app.routes.SavedRoute
import app.routes.loadRoutes
import app.routes.removeRoute

internal fun RoutePlanningFragment.removeRouteAction(route: SavedRoute): () -> Unit =
    {
        with(viewModel) {
            removeRoute(route.name)
            // Reloading refreshes the displayed list.
            savedRoutes.value = loadRoutes()
        }
    }
