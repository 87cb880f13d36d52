package com.brisato.commercial_drivers.android.service

import c7.b_2

/** A leg's travel time: the readable text and the value in seconds. */
data class Duration(
    @field:b_2("text")
    val text: String,
    @field:b_2("value")
    val value: Int
)
