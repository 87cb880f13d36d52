/*
 * Holds one route step read by Gson: its start and end points, its encoded path and its travel
 * mode.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each property by the JSON key in its annotation, not by the Kotlin name.
 */
data class Steps (
    @SerializedName("start_location")          val start_location: MapLocation,
    @SerializedName("end_location")            val end_location: MapLocation,
    @SerializedName("polyline")               val polyline: OverviewPolyLine,
    @SerializedName("travel_mode")            val travel_mode: String
)
