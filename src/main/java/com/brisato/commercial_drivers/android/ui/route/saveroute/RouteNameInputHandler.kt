/*
 * Handles each edit of the route name. The name is stored only if it is short enough, but the
 * field error is recomputed on every call.
 */
package com.brisato.commercial_drivers.android.ui.route.saveroute

import app.ui.buttons.ResultState
import app.filter.NearbyStationsViewModel
import app.routes.RouteNameStatus
import com.brisato.commercial_drivers.android.R

class RouteNameInputHandler(private val viewModel: NearbyStationsViewModel) :
    (String) -> Unit {

    override fun invoke(name: String) {
        // Names longer than 50 characters are not stored
        if (name.length <= 50) viewModel.routeName.value = name

        // Blank is tested first, so a blank name never reaches getRouteNameStatus.
        viewModel.routeNameError.value = when {
            name.isBlank() -> ResultState.Error(R.string.route_name_empty)
            viewModel.getRouteNameStatus() == RouteNameStatus.DUPLICATE -> ResultState.Error(R.string.duplicate_route_name)
            else -> ResultState.Empty
        }
    }
}
