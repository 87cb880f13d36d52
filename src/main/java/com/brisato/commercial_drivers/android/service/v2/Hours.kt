/*
 * Gson model of one day's opening times, with day and hours kept as the strings that were sent.
 */
package com.brisato.commercial_drivers.android.service.v2

import com.google.gson.annotations.SerializedName

data class Hours(
    @SerializedName("day")
    val day: String,
    @SerializedName("openHour")
    val openHour: String,
    @SerializedName("closeHour")
    val closeHour: String
)
