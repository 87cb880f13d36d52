package com.brisato.commercial_drivers.android.ui.route

import app.routes.SavedRoute
import routeplanning.loadRoutes
import routeplanning.removeRoute

internal fun RoutePlanningFragment.removeRecentStationAction(station: SavedRoute): () -> Unit =
    {
        with(viewModel) {
            removeRoute(station.name)
            // Reloads from storage so the list reflects the removal.
            savedRoutes.value = loadRoutes()
        }
    }
