package com.brisato.commercial_drivers.android.service

import c7.b_2

/**
 * maxWayPoint is 5 whenever the constructor is called without it.
 */
data class RoutePlan(
    @b_2("maxWayPoint") val maxWayPoint : Int = 5
)
