/*
 * Loads stations near the user into nearbyStations, using a request built from the filter state, a
 * radius of at least 50 and the user's coordinates; a failed fetch publishes an empty list.
 */
package app.filter

import app.result.Result

class NearbyStationsLoader(
    private val viewModel: NearbyStationsViewModel,
    private val limit: Int
) {

    suspend fun load() {

        val repo = viewModel.stationRepository

        // Both filterState and radiusKm must already hold values, or the !! throws.
        val state = viewModel.filterState.value!!

        // The search radius never goes below 50.
        var radius = viewModel.radiusKm.value!!
        radius = if (radius < 50) 50 else radius

        val userLoc = viewModel.userLocation.value

        val request = state.toRequest(
            null,
            radius,
            userLoc?.latitude,
            userLoc?.longitude
        )

        when (val result =
            repo.fetchNearby(request, viewModel.userLocation.value)) {

            is Result.Success -> {
                val list = result.value as List<Station>
                // Only lists longer than five are cut down to the limit.
                viewModel.nearbyStations.value =
                    if (list.size > 5)
                        // With limit 3, six results shrink to three, while five results stay five.
                        list.take(limit)
                    else
                        list
            }

            is Result.Failure -> {

                viewModel.nearbyStations.value =
                    emptyList()
            }
        }
    }
}
