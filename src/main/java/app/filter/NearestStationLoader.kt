/*
 * Looks up the station nearest the user's current location within searchRadius and, on success,
 * stores it in the view model's nearestStation.
 */
package app.filter

import apierrors.ErrorCode
import app.result.Result

class NearestStationLoader(
    private val viewModel: NearbyStationsViewModel,
    private val searchRadius: Int,
    private val onUnavailable: () -> Unit,
) {

    suspend fun load() {
        // center may be null when no location is known, and is passed to findNearest without a
        // check.
        val center = viewModel.userLocation.value

        when (val result = viewModel.stationRepository.findNearest(center, searchRadius)) {
            is Result.Success -> {
                viewModel.nearestStation.value = result.value as Station
            }

            is Result.Failure -> {
                // Only an Unavailable error triggers the callback; other failures leave
                // nearestStation unchanged.
                if (result.errorCode is ErrorCode.Unavailable) {
                    onUnavailable()
                }
            }
        }
    }
}
