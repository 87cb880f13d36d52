package app.repository

import android.location.Location
import app.filter.Station
import app.result.Result
import com.brisato.commercial_drivers.android.service.FilterRequest
import com.brisato.commercial_drivers.android.service.StationSearchItem
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow

/** Stations, their details, directions and the recent picks (app.data.NearbyStationsRepository). */
interface StationRepository {
    /** The device position: the first fix, then each fix moved more than 30 m and 3 minutes on. */
    fun locationUpdates(): Flow<Result<Location>>
    /** The stations matching the filter (List<Station>). */
    suspend fun fetchNearby(request: FilterRequest, location: LatLng?): Result<*>
    /** The nearest station within the radius (Station); none in reach comes back as Unavailable. */
    suspend fun findNearest(center: LatLng?, radius: Int?): Result<*>
    suspend fun getNearestStations(location: LatLng?, limit: Int): Result<*>
    suspend fun getStationsByName(name: String, location: LatLng?): Result<*>
    /** The station's services and more information (StationMoreInfo). */
    suspend fun getStationDetails(entityId: String, location: LatLng?): Result<*>
    /** Directions through the stops, "lat,lng" each, waypoints joined by "|" (DirectionResponse). */
    suspend fun getDirections(origin: String, destination: String, waypoints: String?): Result<*>
    /** Keeps the station at the top of the recent picks. */
    suspend fun saveStation(station: Station)
    /** The recent picks, newest first. */
    fun getStationSearchItems(): List<StationSearchItem>
}
