/*
 * Request body for a password login, which sends the device id and the push token along with the
 * card credentials.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("pnToken")
    val pnToken: String
)
