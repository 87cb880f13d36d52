/*
 * Serves the station screens. Each network method sends an ApiService call through the inherited
 * request or requestList helper and maps the body with a lambda class. locationUpdates streams
 * device fixes. saveStation keeps an in-memory most-recent-first list that getStationSearchItems
 * turns into search rows. ApplicationComponent creates one instance per process, so that list
 * lasts as long as the process.
 */
package app.data

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import app.api.ApiService
import app.errors.ApiRepository
import app.filter.Station
import app.repository.StationRepository
import app.result.Result
import com.brisato.commercial_drivers.android.service.FilterRequest
import com.brisato.commercial_drivers.android.service.StationSearchItem
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The station calls (through the lambda classes of this package), the device position and the recent picks. */
class NearbyStationsRepository(
    context: Context,
    val apiService: ApiService
) : ApiRepository(context), StationRepository {

    /**
     * Held only in memory, newest first, with at most one entry per entityId.
     */
    private val recentStations = mutableListOf<Station>()

    @SuppressLint("MissingPermission")
    override fun locationUpdates(): Flow<Result<Location>> = callbackFlow {
        val client = LocationServices.getFusedLocationProviderClient(context)
        // The callback receives this flow's producer scope.
        val callback = LocationUpdateCallback(this)
        // Asks for high-accuracy fixes at a 10_000 ms interval, about one every 10 seconds,
        // delivered on the main looper.
        client.requestLocationUpdates(
            LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 10_000L).build(),
            callback, Looper.getMainLooper()
        )
        // callbackFlow needs awaitClose to stay open; when the collector cancels, the block
        // unregisters the callback so no more fixes are requested.
        awaitClose { client.removeLocationUpdates(callback) }
    }

    /**
     * A null location leaves lat and lng null, so Retrofit drops both from the filter request.
     */
    override suspend fun fetchNearby(request: FilterRequest, location: LatLng?): Result<*> =
        requestList(FilterStationsLambda(this, location?.latitude, location?.longitude, request)::invoke, false) {
            NearestStationListLambda()(it)
        }

    /**
     * Uses request rather than requestList because one station response is mapped, through the map
     * lambda.
     */
    override suspend fun findNearest(center: LatLng?, radius: Int?): Result<*> =
        request({ apiService.findNearest(center?.latitude, center?.longitude, radius) }) {
            NearestStationMapLambda()(it)
        }

    override suspend fun getNearestStations(location: LatLng?, limit: Int): Result<*> =
        requestList(GetNearestStationsLambda(this, location?.latitude, location?.longitude, limit)::invoke, false) {
            NearestStationListLambda()(it)
        }

    override suspend fun getStationsByName(name: String, location: LatLng?): Result<*> =
        requestList(GetStationsByNameLambda(this, name, location?.latitude, location?.longitude)::invoke, false) {
            NearestStationListLambda()(it)
        }

    override suspend fun getStationDetails(entityId: String, location: LatLng?): Result<*> =
        request({ apiService.getStationDetails(entityId, location?.latitude, location?.longitude) }) {
            NearestStationInfoLambda()(it)
        }

    override suspend fun getDirections(origin: String, destination: String, waypoints: String?): Result<*> =
        request({ apiService.getDirections(origin, destination, waypoints) }) { DirectionLambda()(it) }

    /**
     * Removes any earlier entry with the same entityId before inserting at index 0, so re-picking
     * moves a station to the front: [A, B] plus B gives [B, A]. The stored entry is a copy with
     * isRecentHistory = true.
     */
    override suspend fun saveStation(station: Station) {
        recentStations.removeAll { it.entityId == station.entityId }
        recentStations.add(0, station.copy(isRecentHistory = true))
    }

    /**
     * The first line is addressLine, or "No Address" when it is null. The second line joins city,
     * postal code and drivingDistance, for example "Springfield 12345 • 4.2 km".
     */
    override fun getStationSearchItems(): List<StationSearchItem> = recentStations.map {
        StationSearchItem("${it.location.addressLine ?: "No Address"}",
            "${it.location.primaryCity} ${it.location.postalCode} • ${it.drivingDistance} km", it)
    }
}
