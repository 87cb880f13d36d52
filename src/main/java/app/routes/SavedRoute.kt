package app.routes

import com.brisato.commercial_drivers.android.service.StationSearchItem

/** A stored route plan: its name, the trip time in seconds and its stops in order (Gson, StorageKeys.savedRoutes). */
data class SavedRoute(
    val name: String = "",
    val duration: Int = 0,
    val stations: List<StationSearchItem> = emptyList()
)
