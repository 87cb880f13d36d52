package app.data

/**
 * A small lambda class which asks the API service for the nearest stations
 */
class GetNearestStationsLambda(
        private val outer: NearbyStationsRepository,
        private val x: Double?,
        private val y: Double?,
        private val limit: Int
) {
    /**
     * Coordinates may be null; they go to the API unchanged.
     */
    suspend operator fun invoke() =  outer.apiService.getNearestStations(x, y, limit)

}
