/*
 * Request body that ends the session for one card number on one device.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("deviceId")
    val deviceId: String
)
