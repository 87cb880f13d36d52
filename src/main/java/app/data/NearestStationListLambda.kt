/*
 * Maps a list of nearest-station responses to stations, always as a success.
 */
package app.data

import app.filter.Station
import app.result.Result
import com.brisato.commercial_drivers.android.service.NearestStationResponse

/**
 * A lambda class which maps List<[NearestStationResponse]> to List<[Station]>
 */
class NearestStationListLambda {
    operator fun invoke(response: List<NearestStationResponse>) = with(response) {
        // An empty input gives an empty ArrayList, and input order is kept.
        Result.Success(ArrayList(map { Station(it.entityId, it.drivingDistance, it.geofenceRadius, it.location, it.hours) }))
    }
}
