package com.brisato.commercial_drivers.android.service

import serialization.JsonKey

/**
 * Only the three identifiers are nullable and default to null; the card number and all token
 * fields are required. The expiry is held as a String.
 */
data class TabletVendorAuthenticationResponse(
    @JsonKey("driverNo")
    val driverNo: String? = null,
    @JsonKey("serialNo")
    val serialNo: String? = null,
    @JsonKey("vehicleNo")
    val vehicleNo: String? = null,
    @JsonKey("cardNumber")
    val cardNumber: String,
    @JsonKey("authToken")
    val authToken: String,
    @JsonKey("authTokenExpiresIn")
    val authTokenExpiresIn: String,
    @JsonKey("tokenType")
    val tokenType: String,
    @JsonKey("refreshToken")
    val refreshToken: String
)
