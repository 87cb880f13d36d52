/*
 * Gson maps one route's overview_polyline and legs JSON keys onto this type.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class Route(
    @SerializedName("overview_polyline") val overview_polyline: OverviewPolyLine,
    @SerializedName("legs") val legs: List<Legs>
)
