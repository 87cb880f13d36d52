package app.data

/**
 * A small lambda class which asks the API service for stations by name
 */
class GetStationsByNameLambda(
        private val outer: NearbyStationsRepository,
        private val name: String,
        private val x: Double?,
        private val y: Double?

) {
    /**
     * Null coordinates are passed through; the name is sent as given.
     */
    suspend operator fun invoke() =  outer.apiService.getStationsByName(name, x, y)

}
