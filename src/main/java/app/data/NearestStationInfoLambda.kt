/*
 * Maps a nearest-station response to StationMoreInfo, always wrapped as a success.
 */
package app.data

import app.result.Result
import com.brisato.commercial_drivers.android.service.v2.NearestStationResponseV2
import com.brisato.commercial_drivers.android.ui.stations.StationMoreInfo

/**
 * A lambda class which maps [NearestStationResponseV2] to [StationMoreInfo]
 */
class NearestStationInfoLambda {
    operator fun invoke(response: NearestStationResponseV2) = with(response) {
        // Arguments are positional, so they must stay in StationMoreInfo's constructor order.
        Result.Success(StationMoreInfo(entityId, drivingDistance, geofenceRadius, location, services, moreInformation, hours))
    }
}
