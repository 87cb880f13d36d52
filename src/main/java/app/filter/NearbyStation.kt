package app.filter

/** The map card and search code's name for a station near the position. */
typealias NearbyStation = Station
