package base

import app.filter.NearbyStationsViewModel
import app.routes.FavoriteStatus
import app.routes.SavedRoute
import app.routes.addRoute
import app.routes.removeRoute
import errors.AppError
import result.SearchResultList

/** The save button of the save-route screen: saves the route being edited (saveRoute). */
class SaveClickHandler(private val fragment: BaseRouteFragment) : () -> Unit {
    override fun invoke() = fragment.sharedModel.saveRoute()
}

/**
 * Saves the route being edited under the typed name: a blank name or one another route already has
 * fails with its error; an edited route's old entry is dropped first, so saving it again replaces it.
 */
fun NearbyStationsViewModel.saveRoute() {
    val name = addressText.value.trim()
    val status = getFavoriteStatus()
    statusFlow.value = when {
        name.isBlank() -> SearchResultList.Failure(AppError.RouteName.Empty)
        status == FavoriteStatus.DUPLICATE -> SearchResultList.Failure(AppError.RouteName.Duplicate)
        else -> {
            if (status == FavoriteStatus.EDITED) removeRoute(searchText.value.trim())
            addRoute(SavedRoute(name, duration = routeDuration.value, stations = routeStations.value))
            // The saved route is now the one shown: its name is the original for the next edit.
            searchText.value = name
            showFavoritesOnlyState.value = false
            SearchResultList.Success(Unit)
        }
    }
}
