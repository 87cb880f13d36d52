package com.brisato.commercial_drivers.android.service

import serialization.JsonKey

/**
 * All four fields are non-null and have no defaults, so every one must be supplied.
 */
data class Steps (
    @JsonKey("start_location")          val start_location: MapLocation,
    @JsonKey("end_location")            val end_location: MapLocation,
    @JsonKey("polyline")               val polyline: OverviewPolyLine,
    @JsonKey("travel_mode")            val travel_mode: String
)
