/*
 * Request body that renews a session with a refresh token, tied to a card number, a device and a
 * push token.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class LoginRefreshRequest(

    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("pnToken")
    val pnToken: String,
    @SerializedName("deviceId")
    val deviceId: String
)
