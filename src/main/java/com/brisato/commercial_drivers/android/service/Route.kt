package com.brisato.commercial_drivers.android.service

import c7.b_2

/**
 * Holds one route's overall polyline plus its list of legs.
 */
data class Route(
    @b_2("overview_polyline") val overview_polyline: OverviewPolyLine,
    @b_2("legs") val legs: List<Legs>
)
