/*
 * Request body for an authorization check that pairs a card number with a device identifier.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class AuthCheckRequest(
    @SerializedName("cardNumber")
    val cardNumber: String,

    @SerializedName("deviceId")
    val deviceId: String,

    @SerializedName("driverNo")
    val driverNo: String? = null
    )
