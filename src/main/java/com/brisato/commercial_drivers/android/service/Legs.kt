/*
 * One route leg mapped by Gson from its JSON fields: its duration, its start and end coordinates,
 * and the list of steps within it.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class Legs(
    @field:SerializedName("duration")
    val duration: Duration,
    @field:SerializedName("start_location")
    val start_location: MapLocation,
    @field:SerializedName("end_location")
    val end_location: MapLocation,
    @field:SerializedName("steps")
    val steps: List<Steps>
)
