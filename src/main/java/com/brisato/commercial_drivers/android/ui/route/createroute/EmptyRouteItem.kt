package com.brisato.commercial_drivers.android.ui.route.createroute

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** A route without stops: its first two "Add stop" rows (RouteActionsItem). */
@Composable
internal fun LazyItemScope.EmptyRouteItem(fragment: CreateRouteFragment) =
    RouteActionsItem(fragment).invoke(this, currentComposer, 0)
