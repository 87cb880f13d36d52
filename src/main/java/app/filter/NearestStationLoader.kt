package app.filter

import androidx.lifecycle.MutableLiveData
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
                (viewModel.routeTarget as MutableLiveData<Station>).value = result.value as Station
            }

            is Result2.Failure -> {
                // Only an Unavailable error triggers the callback; other failures leave
                // routeTarget unchanged.
                if (result.errorCode is ErrorCode.Unavailable) {
                    onUnavailable()
                }
            }
        }
    }
}
