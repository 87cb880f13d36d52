/*
 * Wraps a single points string, read from the JSON key "points".
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class OverviewPolyLine(
    @field:SerializedName("points")
    val points: String
)
