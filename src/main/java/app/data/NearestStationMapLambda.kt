package app.data

import app.filter.Station
import app.result.Result as Result2
import com.brisato.commercial_drivers.android.service.NearestStationResponse

/**
 * A lambda class which maps [NearestStationResponse] to [Station]
 */
class NearestStationMapLambda {
    /**
     * Always returns Success; arguments are positional and must follow Station's parameter order.
     */
    operator fun invoke(v: NearestStationResponse) = with(v) {
        Result2.Success(Station(entityId, drivingDistance, geofenceRadius, location, hours))
    }
}
