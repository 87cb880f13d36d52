/*
 * Searches for stations matching the current query and filters around a chosen point, publishes
 * the results to the view model, selects the first result after a successful search and clears
 * both station lists on failure.
 */
package app.filter

import app.result.Result
import com.google.android.gms.maps.model.LatLng

class StationSearchLoader(
    private val location: LatLng?,
    private val viewModel: NearbyStationsViewModel
) {

    suspend fun load() {

        // Each coordinate falls back on its own, first to location, then to the selected station,
        // then to 0.0; a null location with no selected station searches around 0.0, 0.0.
        val userLat =
            location?.latitude
                ?: viewModel.selectedStation.value
                    ?.location?.latitude ?: 0.0

        val userLng =
            location?.longitude
                ?: viewModel.selectedStation.value
                    ?.location?.longitude ?: 0.0

        val repo = viewModel.stationRepository

        val state = viewModel.filterState.value!!

        val query = viewModel.searchQuery.value

        // The search radius never goes below 50.
        var radius = viewModel.radiusKm.value!!
        radius = if (radius < 50) 50 else radius

        val request = state.toRequest(
            query,
            radius,
            userLat,
            userLng
        )

        when (val result =
            repo.fetchNearby(request, viewModel.userLocation.value)) {

            is Result.Success -> {

                viewModel.showFavoritesOnly.value = false
                viewModel.isFilterApplied = true
                // Setting both flags here makes the check below pass whenever the list is
                // non-empty, after which both end false; with an empty list they stay true.
                viewModel.isFirstLoad = true

                val list = result.value as MutableList<Station>

                // stations and filteredStations receive the same list object.
                viewModel.stations = list
                viewModel.filteredStations.value = list

                // Select the first result once after a successful search.
                if (viewModel.isFirstLoad &&
                    viewModel.isFilterApplied &&
                    list.isNotEmpty()
                ) {

                    viewModel.selectedStation.value = list[0]
                    viewModel.isFilterApplied = false
                    viewModel.isFirstLoad = false
                }
            }

            is Result.Failure -> {

                viewModel.showFavoritesOnly.value = false
                viewModel.isFilterApplied = false
                viewModel.filteredStations.value = emptyList()
                viewModel.stations.clear()
            }
        }
    }
}
