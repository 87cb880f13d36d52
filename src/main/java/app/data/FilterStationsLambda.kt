package app.data

import com.brisato.commercial_drivers.android.service.FilterRequest

/**
 * A small lambda class which asks the API service for stations matching a filter
 */
class FilterStationsLambda(
        private val outer: NearbyStationsRepository,
        private val x: Double?,
        private val y: Double?,
        private val filter: FilterRequest
) {
    /**
     * The filter request and nullable coordinates go to the API unchanged.
     */
    suspend operator fun invoke() =  outer.apiService.filterStations(x, y, filter)

}
