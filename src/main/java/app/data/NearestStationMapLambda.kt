package app.data

import app.filter.Station
import app.result.Result
import com.brisato.commercial_drivers.android.service.NearestStationResponse

/**
 * A lambda class which maps [NearestStationResponse] to [Station]
 */
class NearestStationMapLambda {
    /**
     * Always returns Success; arguments are positional and must follow Station's parameter order.
     */
    operator fun invoke(response: NearestStationResponse) = with(response) {
        Result.Success(Station(entityId, drivingDistance, geofenceRadius, location, hours))
    }
}
