package com.brisato.commercial_drivers.android.service

import serialization.JsonKey

/**
 * All five values are required non-null strings, and none has a default.
 */
data class TabletVendorAuthenticationRequest(
    @JsonKey("driverNo")
    val driverNo: String,
    @JsonKey("serialNo")
    val serialNo: String,
    @JsonKey("vehicleNo")
    val vehicleNo: String,
    @JsonKey("cardNumber")
    val cardNumber: String,
    @JsonKey("verificationCode")
    val verificationCode: String
)
