package com.brisato.commercial_drivers.android.service

import serialization.JsonKey

/**
 * registeredCards defaults to an empty list; the other three fields have no default.
 */
data class TabletRegisteredCardResponse(
    @JsonKey("driverNo")
    val driverNo: String,
    @JsonKey("serialNo")
    val serialNo: String,
    @JsonKey("vehicleNo")
    val vehicleNo: String,
    @JsonKey("registeredCards")
    val registeredCards: List<String> = emptyList()
)
