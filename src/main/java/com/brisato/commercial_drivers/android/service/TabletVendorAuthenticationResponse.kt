/*
 * Parsed reply to card authentication: the token pair, its type and expiry, plus optional driver,
 * serial and vehicle numbers.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

/**
 * The expiry is kept as a String and must be converted before any arithmetic.
 */
data class TabletVendorAuthenticationResponse(
    @SerializedName("driverNo")
    val driverNo: String? = null,
    @SerializedName("serialNo")
    val serialNo: String? = null,
    @SerializedName("vehicleNo")
    val vehicleNo: String? = null,
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("authToken")
    val authToken: String,
    @SerializedName("authTokenExpiresIn")
    val authTokenExpiresIn: String,
    @SerializedName("tokenType")
    val tokenType: String,
    @SerializedName("refreshToken")
    val refreshToken: String
)
