package app.map.search

/** Which list a station was picked from (and how the map's stations are ordered). */
enum class SearchStatus { NEAR_BY, RECENT, SEARCHED }
