/*
 * Keeps the state of a nearby-stations map screen: the user's position, the stations fetched
 * around it, a query-filtered and optionally distance-sorted copy, the selected station with
 * cached details, fuel and amenity filter checkboxes, and a route being edited. Location updates
 * from stationRepository land in userLocation. A new position, filter state or map bounds launches
 * loadNearbyStations, and its result in nearbyStations, like any searchQuery change, reruns
 * filterStations into filteredStations. These chains are wired in init through refreshEvent and
 * forever-observers, so they run for the view model's whole life. Route stops and names live in
 * StateFlows read by getRouteNameStatus and loadRouteDuration.
 */
package app.filter

import kotlinx.coroutines.Job
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.errors.ResultViewModel
import app.map.search.SearchStatus
import app.repository.StationRepository
import app.result.Result
import app.routes.RouteNameStatus
import app.routes.hasRoute
import app.routes.loadRoutes
import result.SaveResult
import app.startup.SecurityInfoReader
import app.ui.buttons.ResultState
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.DirectionResponse
import com.brisato.commercial_drivers.android.service.StationSearchItem
import com.brisato.commercial_drivers.android.ui.stations.StationMoreInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * stationRepository serves location updates, nearby and detail lookups, directions and station
 * saves; the companion's loadNearbyStations reaches it through this public property.
 */
class NearbyStationsViewModel(
    val stationRepository: StationRepository
) : ResultViewModel() {

    var hasLocationPermission = false

    private lateinit var scopeProvider: Job

    var isPickingRouteStop = false
    /**
     * Written only by updateUserLocation; loadStations falls back to it when a location update is
     * not a success.
     */
    var lastKnownLocation: LatLng? = null
        private set
    var isFilterApplied = false
    private var zoomLevel = 1f

    /**
     * With NEAR_BY, filterStations sorts by distance from the user; any other value, such as the
     * RECENT set by selectStation, keeps the server's order.
     */
    var sortOrder = app.map.search.SearchStatus.NEAR_BY
    /**
     * Kilometres; sent as is in each nearby request, while NearestStationLoader gets 50 when the
     * value is null.
     */
    val radiusKm = MutableLiveData(50)
    val showFavoritesOnly = MutableLiveData(false) // default = show all
    var isFirstLoad = true
    /**
     * Not filled in this class; selectStation checks a station's entityId against it.
     */
    var stations = mutableListOf<Station>()
    /**
     * Set from each successful location update; init's observer refetches nearby stations on every
     * new value, and after fetchLocation a second observer also looks up the nearest station.
     */
    val userLocation = MutableLiveData<LatLng>()
    val userLocationLive: LiveData<LatLng> = userLocation
    val mapBounds = MutableLiveData<LatLngBounds>()
    /**
     * Used as the request position only while userLocation has no value.
     */
    val mapCenter = MutableLiveData<LatLng>()
    // Backing field for internal updates
    val selectedStation = MutableLiveData<Station?>()
    // Public read-only LiveData
    val selectedStationLive: LiveData<Station?> = selectedStation
    // Backing field for internal updates
    val nearestStation = MutableLiveData<Station?>()
    // Public read-only LiveData
    val nearestStationLive: LiveData<Station?> = nearestStation
    // Backing field for internal updates
    private val stationsResult = MutableLiveData<List<Station>>()
    // Public read-only LiveData
    val stationsResultLive: LiveData<List<Station>> = stationsResult
    val searchQuery = MutableLiveData<String>()
    val searchQueryLive: LiveData<String> = searchQuery

    // Backing field for internal updates
    val filteredStations =
        MutableLiveData<List<Station>>()

    // Public read-only LiveData
    val filteredStationsLive: LiveData<List<Station>> = filteredStations

    val nearbyStations = MutableLiveData<List<Station>>()
    val nearbyStationsLive: LiveData<List<Station>> = nearbyStations
    /** The recent picks' stations (RecentStationsLoader). */
    val recentStations = MutableLiveData<List<Station>>()

    /** Cache: stationId -> StationMoreInfo */
    private val stationDetailsCache =
        HashMap<String, StationMoreInfo>()

    /**
     * Holds the selected station's details, taken either from stationDetailsCache or from a
     * successful fetch.
     */
    private val stationDetails = MutableLiveData<StationMoreInfo>()

    // Public read-only LiveData
    val stationDetailsLive: LiveData<StationMoreInfo> = stationDetails
    /**
     * The committed filters; each new value, including the initial FilterState once init activates
     * refreshEvent, refetches nearby stations.
     */
    val filterState =
        MutableLiveData(FilterState())

    // Public LiveData (read-only)
    val filterStateLive: LiveData<FilterState> = filterState
    /**
     * Two categories, fuel with five items and amenities with fifteen; each item is keyed by its
     * string resource id, which updateFilterItems maps to a FilterState field.
     */
    private val _filterItems = MutableStateFlow(
        listOf(
            FilterCategory(
                id = R.string.fuel,
                filters = mutableListOf(
                    FilterItem(R.string.gasoline),
                    FilterItem(R.string.dyed_gasoline),
                    FilterItem(R.string.diesel),
                    FilterItem(R.string.dyed_diesel),
                    FilterItem(R.string.supreme)
                )
            ),
            FilterCategory(
                id = R.string.amenities,
                filters = mutableListOf(
                    FilterItem(R.string.driver_lounge),
                    FilterItem(R.string.showers),
                    FilterItem(R.string.weigh_station),
                    FilterItem(R.string.washrooms),
                    FilterItem(R.string.parking),
                    FilterItem(R.string.lubricants),
                    FilterItem(R.string.cr_defs),
                    FilterItem(R.string.bulk_defs),
                    FilterItem(R.string.coffee),
                    FilterItem(R.string.hot_food),
                    FilterItem(R.string.pay_by_guess),
                    FilterItem(R.string.bank_machine),
                    FilterItem(R.string.jamaican_mentor),
                    FilterItem(R.string.laundromat),
                    FilterItem(R.string.convenience_store)
                )
            )
        )
    )
    val filterItems: StateFlow<List<FilterCategory>> = _filterItems.asStateFlow()
    /**
     * Replaced by a copy() of filterState in syncFiltersFromState and applyCurrentFilters, so it
     * is a separate instance from the committed state.
     */
    var editedFilterState = FilterState()

    /**
     * Read once through loadRoutes when the view model is built.
     */
    val savedRoutes = MutableStateFlow(
        loadRoutes()
    )
    val savedRoutesFlow = savedRoutes.asStateFlow()
    val routeNameError = MutableStateFlow<ResultState>(ResultState.Empty)
    /**
     * The name the edited route was saved under; getRouteNameStatus compares it with routeName,
     * the name currently entered.
     */
    val savedRouteName = MutableStateFlow("")
    val savedRouteNameFlow = savedRouteName.asStateFlow()
    val routeName = MutableStateFlow("")
    val routeNameFlow = routeName.asStateFlow()
    val saveResult = MutableStateFlow<SaveResult<Unit>>(SaveResult.Empty)
    val editMode = MutableStateFlow(false)

    val editModeFlow = editMode.asStateFlow()
    val routeStations = MutableStateFlow<List<StationSearchItem>>(emptyList())

    val routeStationsFlow = routeStations.asStateFlow()
    val routeDuration = MutableStateFlow<Int>(0)
    val routeDurationFlow = routeDuration.asStateFlow()

    /**
     * Its sources only deliver while it has an active observer, which the observeForever in init
     * provides.
     */
    private val refreshEvent = MediatorLiveData<Unit>()

    /**
     * Keeps fetchLocation from adding a second forever-observer on userLocationLive.
     */
    private var nearestObserved = false

    /**
     * Starts the position updates (loadStations); each new position then looks up the nearest
     * station within the radius (NearestStationLoader → nearestStation).
     */
    fun fetchLocation() {
        loadStations()
        // loadStations above runs on every call, so each call starts another collection of
        // location updates, while the nearest-station observer is added only once.
        if (nearestObserved) return
        nearestObserved = true
        userLocationLive.observeForever {
            // Each new position launches a NearestStationLoader with the current radius, or 50
            // when unset, and a callback that sets nearestStation to null.
            viewModelScope.launch { NearestStationLoader(this@NearbyStationsViewModel, radiusKm.value ?: 50) { nearestStation.value = null }.load() }
        }
    }


    init {
        // Inside these lambdas this is the view model, so the companion function receives it.
        refreshEvent.addSource(filterStateLive) {
            loadNearbyStations(this)
        }
        refreshEvent.addSource(mapBounds) {
            loadNearbyStations(this)
        }
        // searchQuery changes, including those from selectStation, and new nearbyStations values
        // both refilter the current list without a new request.
        refreshEvent.addSource(searchQueryLive) {
            filterStations()
        }
        refreshEvent.addSource(nearbyStationsLive) {
            filterStations()
        }
        refreshEvent.observeForever {
            filterStations()
        }
        // Kept outside refreshEvent; every new position refetches the stations around it.
        userLocationLive.observeForever {
            loadNearbyStations(this)
        }
        // Brings editedFilterState and the checkboxes in line with the initial FilterState.
        applyCurrentFilters()
    }

    /**
     * Clears all state of the route being edited, including edit mode, and sets it back to
     * not editing.
     */
    fun clearEditedRoute(){
        routeStations.value = emptyList()
        routeDuration.value = 0
        savedRouteName.value = ""
        routeName.value = ""
        routeNameError.value = ResultState.Empty
        editMode.value = false
    }

    /**
     * Gives editedFilterState and the checkboxes the committed filter values; a null filterState
     * counts as a default FilterState.
     */
    fun syncFiltersFromState() {
        val current = filterState.value ?: FilterState()
        editedFilterState = current.copy()
        updateFilterItems(editedFilterState)
    }

    /**
     * Test mode always passes. Otherwise it needs a user location, returning false without one,
     * and a selected station whose geofenceRadius is set, since the !! throws on null; missing
     * station coordinates count as 0.0.
     */
    fun isWithinRadius(): Boolean {
        if(SecurityInfoReader.appConfig.isTestMode)
            return true

        val myLocation = userLocation.value ?: return false
        val stationLat = selectedStation.value?.location?.latitude ?: 0.0
        val stationLng =
            selectedStation.value?.location?.longitude ?: 0.0

        val results = FloatArray(3)
        Location.distanceBetween(
            myLocation.latitude,
            myLocation.longitude,
            stationLat,
            stationLng,
            results
        )

        // distanceBetween writes the distance in meters to index 0. For example, 120 m against a
        // geofenceRadius of 150 gives true, and exactly 150 gives false because the test is
        // strict.
        val distanceInMeters = results[0]
        val radiusInMeters = selectedStation.value?.geofenceRadius!! * 1
        return distanceInMeters < radiusInMeters
    }

    /**
     * Collects in viewModelScope until the view model is cleared.
     */
    fun loadStations() {
        viewModelScope.launch {
            stationRepository.locationUpdates()
                .collect { result ->
                    if(result is Result.Success){
                        val location =  result.value
                        userLocation.value =
                            LatLng(location.latitude, location.longitude)
                        // userLocation already holds the new position here, so updateUserLocation
                        // stores that same position as lastKnownLocation.
                        updateUserLocation(
                            userLocation.value!!,
                            LocationSource.GPS
                        )
                    }else{
                        // On a failed update userLocation stays unchanged and nothing is
                        // refetched; passing lastKnownLocation only makes updateUserLocation copy
                        // the current userLocation into it.
                        lastKnownLocation?.let { location ->
                            updateUserLocation(location, LocationSource.GPS)
                        }
                    }
                }
        }
    }

    /**
     * Returns without work when no station is selected.
     */
    fun loadStationDetails() {
        val stationId = (selectedStation.value )?.entityId ?: return
        if(stationDetailsCache.containsKey(stationId)) {
            stationDetails.value = stationDetailsCache.getValue(stationId)
        } else {
            // Only a success fills the cache and stationDetails; a failure leaves both as they
            // were, so the next call for that station fetches again, and two calls made before the
            // first finishes both fetch.
            viewModelScope.launch {
                val loc = userLocation.value
                val location = if(loc != null) LatLng(loc.latitude, loc.longitude) else null
                stationRepository
                    .getStationDetails(stationId, location)
                    .let {
                        if(it is Result.Success) {
                            val info = it.value as StationMoreInfo
                            stationDetailsCache[stationId] = info
                            stationDetails.value = info
                        }
                    }
                }
        }
    }

    /**
     * Needs at least two stops. The trip starts at the user's position and ends at the last stop,
     * with the earlier stops as waypoints: for stops A, B and C, to is C and waypoints holds A
     * then B as lat,lng pairs joined by a pipe.
     */
    fun loadRouteDuration() {
        if(routeStations.value.size < 2)
            return
        val from =
            "${userLocation.value?.latitude},${userLocation.value?.longitude}"
        val to =
            "${routeStations.value.last().station.location.latitude},${routeStations.value.last().station.location.longitude}"
        val waypoints = if(routeStations.value.size > 1) {
            routeStations.value
                .subList(0, routeStations.value.size -1 )
                .joinToString(separator = "|") { stop ->
                    "${stop.station.location.latitude},${stop.station.location.longitude}"
                }
        } else ""
        viewModelScope.launch {
            val result = stationRepository
                .getDirections(from, to, waypoints)

                if(result is Result.Success){
                    // Adds the duration value of every leg of every returned route; a failed
                    // request keeps the previous duration.
                    routeDuration.value = (result.value as DirectionResponse).routes.flatMap {route -> route.legs}.sumOf { duration -> duration.duration.value }
                }
        }
    }
    /**
     * Changing the error also empties the save result shown for the previous error.
     */
    fun setRouteNameError(error: ResultState) {
        routeNameError.value = error
        saveResult.value = SaveResult.Empty
        return


    }
    /**
     * Same outcome as syncFiltersFromState: editedFilterState becomes a copy and the checkboxes
     * show the committed values.
     */
    fun applyCurrentFilters() {
        val source = filterState.value ?: FilterState()
        editedFilterState = source.copy()
        updateFilterItems(source)
    }

    /**
     * Called from refreshEvent's sources, so each new query or nearby list replaces
     * filteredStations.
     */
    private fun filterStations() {

        var result = (nearbyStationsLive.value ?: emptyList()).toMutableList()

        // The flags were applied by the server (FilterRequest); the search query (typed, or a picked
        // station's address) keeps the stations whose address or city holds it.
        val query = searchQuery.value.orEmpty().trim()
        // For example, the query "main st" keeps a station at "12 Main St" in any city; address
        // and city are joined with a space, so text spanning both can match too.
        if (query.isNotEmpty()) {
            result = result.filter {
                "${it.location.addressLine} ${it.location.primaryCity}".contains(query, ignoreCase = true)
            }.toMutableList()
        }

        // Sorted ascending by meters from the user's position; when userLocation is null,
        // distances are measured from 0.0, 0.0, and stations without coordinates also count as
        // being at 0.0, 0.0.
        if (sortOrder == SearchStatus.NEAR_BY) {
            result = result.sortedBy {
                val results = FloatArray(1)
                Location.distanceBetween(
                    it.location?.latitude ?: 0.0,
                    it.location?.longitude ?: 0.0,
                    userLocation.value?.latitude ?: 0.0,
                    userLocation.value?.longitude ?: 0.0,
                    results
                )
                results[0]
            }.toMutableList()
        }

        // Store filtered result separately
        filteredStations.value = (result)

    }

    /**
     * With both savedRouteName and routeName set, the result is EDITED when the trimmed values
     * match. When they differ, it is DUPLICATE if routeName already has a route and EDITED
     * otherwise. Without both, the result is DUPLICATE or SAVED, depending on whether routeName
     * has a route.
     */
    fun getRouteNameStatus(): RouteNameStatus {
        // A savedRouteName of only spaces counts as absent, while a routeName of spaces still
        // counts as present. For example, saved "Run A" and entered " Run A " trim to the same
        // name, giving EDITED.
        val hasSavedName = savedRouteName.value.isBlank().not()
        if(hasSavedName && routeName.value.isNotEmpty())
           return if(savedRouteName.value.trim().toString() != routeName.value.trim().toString())
                if(hasRoute(routeName.value.trim().toString())) RouteNameStatus.DUPLICATE else RouteNameStatus.EDITED
            else RouteNameStatus.EDITED
        else
           return if(hasRoute(routeName.value.trim().toString())) RouteNameStatus.DUPLICATE else RouteNameStatus.SAVED
    }

    /**
     * Runs in viewModelScope; the repository's result is not read.
     */
    fun saveStation(station: Station) {
        viewModelScope.launch {
            stationRepository
                .saveStation(station)
        }
    }
    /**
     * A station already in stations becomes the selection. Any other station instead puts its
     * address in searchQuery, when it has one, and switches sortOrder to RECENT.
     */
    fun selectStation(station: Station?) {
        val found = stations.any { it.entityId == station?.entityId }

        if (found) {
            selectedStation.value = station
        } else {
            station?.location?.addressLine?.let {
                // Setting searchQuery runs filterStations right away through refreshEvent, so that
                // pass still sorts with the earlier sortOrder; RECENT applies from the next pass.
                searchQuery.value = it

            }
            sortOrder = SearchStatus.RECENT
        }
    }

    fun updateUserLocation(
        location: LatLng,
        source: LocationSource?
    ) {
        // Only a GPS source has an effect: lastKnownLocation takes the current userLocation value,
        // while other sources and null change nothing.
        if (source == LocationSource.GPS) {
            lastKnownLocation = userLocation.value
        }
    }
    /**
     * Builds new category and item copies from the current list, taking each item's check from the
     * FilterState field matched by its id; an id with no case keeps its current check. Replacing
     * the whole list gives filterItems collectors a new value.
     */
    fun updateFilterItems(state: FilterState) {
        _filterItems.value = filterItems.value.map { category ->
            category.copy(
                filters = ArrayList(category.filters.map { item ->
                    item.copy(
                        isChecked = when (item.id) {

                            // FUEL
                            R.string.diesel -> state.diesel
                            R.string.gasoline -> state.gasoline
                            R.string.supreme -> state.supreme

                            R.string.dyed_diesel -> state.dyedDiesel
                            R.string.dyed_gasoline -> state.dyedGasoline

                            // AMENITIES
                            R.string.driver_lounge -> state.driversLounge
                            R.string.showers -> state.showers
                            R.string.weigh_station -> state.weighScale
                            R.string.washrooms -> state.washrooms
                            R.string.pay_by_guess -> state.truckParts

                            R.string.parking -> state.parking
                            R.string.lubricants -> state.lubricants

                            R.string.cr_defs -> state.crDef
                            R.string.bulk_defs -> state.bulkDef

                            R.string.coffee -> state.coffee
                            R.string.hot_food -> state.hotFoodAvailable

                            R.string.bank_machine -> state.bankMachine
                            R.string.jamaican_mentor -> state.wifi

                            R.string.convenience_store -> state.convenienceStore

                            R.string.laundromat -> state.laundromat

                            else -> item.isChecked
                        }
                    )
                })
            )
        }
    }

    companion object{
        /**
         * Skips the fetch when filterState is null. The position is userLocation, else mapCenter,
         * else null for both coordinates, and radiusKm goes in as is. Only a success replaces
         * nearbyStations, which reruns filterStations; each trigger launches its own request, and
         * whichever finishes last sets the list.
         */
        fun loadNearbyStations(vm: NearbyStationsViewModel) {
            vm.viewModelScope.launch {
                val filterState = vm.filterState.value ?: return@launch
                val location = vm.userLocation.value ?: vm.mapCenter.value
                val request = filterState.toRequest(null, vm.radiusKm.value, location?.latitude, location?.longitude)
                vm.stationRepository.fetchNearby(request, location)
                    .let { if (it is Result.Success) vm.nearbyStations.value = it.value as List<Station> }
            }
        }
    }
}
