package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

/** A leg's travel time: the readable text and the value in seconds. */
data class Duration(
    @field:SerializedName("text")
    val text: String,
    @field:SerializedName("value")
    val value: Int
)
