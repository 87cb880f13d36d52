package app.filter

import apierrors.ErrorCode
import app.result.Result as Result2

class NearestStationLoader(
    private val viewModel: NearbyStationsViewModel,
    private val searchRadius: Int,
    private val onUnavailable: () -> Unit,
) {

    suspend fun load() {
        val center = viewModel.userLocation.value

        // A null user location is passed through to the repository as it is.
        when (val result = viewModel.stationRepository.findNearest(center, searchRadius)) {
            is Result2.Success -> {
                viewModel.nearestStation.value = result.data as Station
            }

            is Result2.Failure -> {
                // Only an Unavailable error triggers the callback; other failures leave
                // nearestStation unchanged.
                if (result.error is ErrorCode.Unavailable) {
                    onUnavailable()
                }
            }
        }
    }
}
