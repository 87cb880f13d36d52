package app.ui.stations

import app.filter.NearbyStationsViewModel

/** The map's filter bar reads this as "loading": the flag the route form sets while it picks a stop. */
val NearbyStationsViewModel.isLoading get() = isLoadingStations
