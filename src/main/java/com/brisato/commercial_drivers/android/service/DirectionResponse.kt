package com.brisato.commercial_drivers.android.service

import c7.b_2

/**
 * Both properties are non-null without defaults, so construction always needs a polyline and a
 * route list.
 */
data class DirectionResponse(
    @b_2("overview_polyline")
    val overview_polyline: OverviewPolyLine,
    @b_2("routes")
    val routes: List<Route>
)
