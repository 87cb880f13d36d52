/*
 * Gson-serialised body that pairs a card number and verification code with driver, serial and
 * vehicle numbers.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

/**
 * All five properties are non-null strings, so Kotlin callers must supply every one.
 */
data class TabletVendorAuthenticationRequest(
    @SerializedName("driverNo")
    val driverNo: String,
    @SerializedName("serialNo")
    val serialNo: String,
    @SerializedName("vehicleNo")
    val vehicleNo: String,
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("verificationCode")
    val verificationCode: String
)
