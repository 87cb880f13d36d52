package com.brisato.commercial_drivers.android.service

import c7.b_2

/**
 * Points are held as one raw String and nothing here parses them.
 */
data class OverviewPolyLine(
    @field:b_2("points")
    val points: String
)
