/*
 * The waypoint limit is five whenever no value is supplied.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class RoutePlan(
    @SerializedName("maxWayPoint") val maxWayPoint : Int = 5
)
