/*
 * Holds a directions reply that Gson fills from the JSON keys overview_polyline and routes.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class DirectionResponse(
    @SerializedName("overview_polyline")
    val overview_polyline: OverviewPolyLine,
    @SerializedName("routes")
    val routes: List<Route>
)
