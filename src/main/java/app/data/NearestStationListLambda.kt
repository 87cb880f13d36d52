package app.data

import app.filter.Station
import app.result.Result as Result2
import com.brisato.commercial_drivers.android.service.NearestStationResponse

/**
 * A lambda class which maps List<[NearestStationResponse]> to List<[Station]>
 */
class NearestStationListLambda {
    operator fun invoke(v: List<NearestStationResponse>) = with(v) {
        // An empty response yields Success with an empty ArrayList, not a failure.
        Result2.Success(ArrayList(map { Station(it.entityId, it.drivingDistance, it.geofenceRadius, it.location, it.hours) }))
    }
}
