package com.brisato.commercial_drivers.android.service.v2

import c7.b_2

/**
 * Day and both hours are kept as raw strings; nothing here parses or checks them as times.
 */
data class Hours(
    @b_2("day")
    val day: String,
    @b_2("openHour")
    val openHour: String,
    @b_2("closeHour")
    val closeHour: String
)
