/*
 * Holds the card number and the device id returned in a logout reply.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class LogoutResponse(
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("deviceId")
    val deviceId: String
)
