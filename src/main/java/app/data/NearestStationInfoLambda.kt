package app.data

import app.result.Result as Result2
import com.brisato.commercial_drivers.android.service.v2.NearestStationResponseV2
import com.brisato.commercial_drivers.android.ui.stations.StationMoreInfo

/**
 * A lambda class which maps [NearestStationResponseV2] to [StationMoreInfo]
 */
class NearestStationInfoLambda {
    /**
     * Always returns Success; unlike the Station mapping, services and moreInformation are also
     * carried over.
     */
    operator fun invoke(v: NearestStationResponseV2) = with(v) {
        Result2.Success(StationMoreInfo(entityId, drivingDistance, geofenceRadius, location, services, moreInformation, hours))
    }
}
