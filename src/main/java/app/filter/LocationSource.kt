package app.filter

/** Where a position came from: the device (GPS) or a picked search result (SEARCH). */
enum class LocationSource { GPS, SEARCH }
