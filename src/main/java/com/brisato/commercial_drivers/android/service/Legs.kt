package com.brisato.commercial_drivers.android.service

import c7.b_2

/**
 * Annotation strings match property names, including snake_case; steps may be empty.
 */
data class Legs(
    @field:b_2("duration")
    val duration: Duration,
    @field:b_2("start_location")
    val start_location: MapLocation,
    @field:b_2("end_location")
    val end_location: MapLocation,
    @field:b_2("steps")
    val steps: List<Steps>
)
