/*
 * Result of an authorization check: the card number and device identifier it concerns, plus the
 * token status.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class AuthCheckResponse(
    @SerializedName("cardNumber")
    val cardNumber: String,

    @SerializedName("deviceId")
    val deviceId: String,

    @SerializedName("authTokenStatus")
    val authTokenStatus: AuthTokenStatus,
    )
