/*
 * Holds the on/off station filters and converts them into a FilterRequest for the station search.
 * The flags are mutable, and the shown options change them in place, so every holder of the same
 * instance sees the change. Data-class equality compares all 22 flags.
 */
package app.filter

import com.brisato.commercial_drivers.android.service.FilterRequest

/**
 * Every flag defaults to false, so FilterState() means no filter is selected.
 */
data class FilterState(
    var wifi: Boolean = false,
    var telephone: Boolean = false,
    var restaurant: Boolean = false,
    var weighScale: Boolean = false,
    var washrooms: Boolean = false,
    var lubricants: Boolean = false,
    var driversLounge: Boolean = false,
    var parking: Boolean = false,
    var truckParts: Boolean = false,
    var hotFoodAvailable: Boolean = false,
    var coffee: Boolean = false,
    var convenienceStore: Boolean = false,
    var bankMachine: Boolean = false,
    var laundromat: Boolean = false,
    var showers: Boolean = false,
    var crDef: Boolean = false,
    var bulkDef: Boolean = false,
    var diesel: Boolean = false,
    var dyedDiesel: Boolean = false,
    var gasoline: Boolean = false,
    var dyedGasoline: Boolean = false,
    var supreme: Boolean = false
) {
    /**
     * True only when all 22 flags are false. A new flag must be added here too, or isEmpty reports
     * wrongly.
     */
    val isEmpty: Boolean get() =
        !wifi &&
                !telephone &&
                !restaurant &&
                !weighScale &&
                !washrooms &&
                !lubricants &&
                !driversLounge &&
                !parking &&
                !truckParts &&
                !hotFoodAvailable &&
                !coffee &&
                !convenienceStore &&
                !bankMachine &&
                !laundromat &&
                !showers &&
                !crDef &&
                !bulkDef &&
                !diesel &&
                !dyedDiesel &&
                !gasoline &&
                !dyedGasoline &&
                !supreme

    /**
     * latitude and longitude have no defaults and come after the defaulted parameters, so a caller
     * that skips query or limit must pass them by name.
     */
    fun toRequest(
        query: String? = null,
        limit: Int? = null,
        latitude: Double?,
        longitude: Double?
    ): FilterRequest {
        // radius is sent only when there is no text query. With query null or "" and limit 50,
        // radius is 50; with query "Calgary", address is "Calgary" and radius is null. diesel is
        // forced true when every flag is off, so an empty state still requests diesel.
        return FilterRequest(
            centerLat = latitude,
            centerLng = longitude,
            address = query,
            radius = if (query.isNullOrEmpty()) limit else null,
            wifi = wifi,
            telephone = telephone,
            restaurant = restaurant,
            weighScale = weighScale,
            washrooms = washrooms,
            lubricants = lubricants,
            driversLounge = driversLounge,
            parking = parking,
            truckParts = truckParts,
            hotFoodAvailable = hotFoodAvailable,
            coffee = coffee,
            convenienceStore = convenienceStore,
            bankMachine = bankMachine,
            laundromat = laundromat,
            showers = showers,
            crDef = crDef,
            bulkDef = bulkDef,
            diesel = diesel || isEmpty,
            dyedDiesel = dyedDiesel,
            gasoline = gasoline,
            dyedGasoline = dyedGasoline,
            supreme = supreme
        )
    }
}
