/*
 * Lazy-list item for an empty saved-route list, whose create action opens the form for a new
 * route.
 */
package com.brisato.commercial_drivers.android.ui.route

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import routeplanning.NoSavedRoutes

internal fun RoutePlanningFragment.noSavedRoutesItem(): @Composable LazyItemScope.() -> Unit = {
    NoSavedRoutes(onCreateRoute = showFormAction())
}
