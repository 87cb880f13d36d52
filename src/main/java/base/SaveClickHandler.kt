package base

import app.filter.NearbyStationsViewModel
import app.routes.RouteNameStatus
import app.routes.SavedRoute
import app.routes.addRoute
import app.routes.removeRoute
import errors.AppError
import result.SaveResult

/** The save button of the save-route screen: saves the route being edited (saveRoute). */
class SaveClickHandler(private val fragment: BaseRouteFragment) : () -> Unit {
    override fun invoke() = fragment.sharedModel.saveRoute()
}

/**
 * Saves the route being edited under the typed name: a blank name or one another route already has
 * fails with its error; an edited route's old entry is dropped first, so saving it again replaces it.
 */
fun NearbyStationsViewModel.saveRoute() {
    val name = routeName.value.trim()
    val status = getRouteNameStatus()
    saveResult.value = when {
        name.isBlank() -> SaveResult.Failure(AppError.RouteName.Empty)
        status == RouteNameStatus.DUPLICATE -> SaveResult.Failure(AppError.RouteName.Duplicate)
        else -> {
            if (status == RouteNameStatus.EDITED) removeRoute(savedRouteName.value.trim())
            addRoute(SavedRoute(name, duration = routeDuration.value, stations = routeStations.value))
            // The saved route is now the one shown: its name is the original for the next edit.
            savedRouteName.value = name
            editMode.value = false
            SaveResult.Success(Unit)
        }
    }
}
