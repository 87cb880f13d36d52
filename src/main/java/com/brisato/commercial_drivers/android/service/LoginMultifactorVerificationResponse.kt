/*
 * Holds the JSON reply to an accepted multifactor verification code, which carries the session
 * tokens and the user's display details.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so instances compare by reference.
 */
class LoginMultifactorVerificationResponse(
    @SerializedName("mobilePhoneNumber")
    val mobilePhoneNumber: String,
    @SerializedName("authToken")
    val authToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("authTokenExpiresIn")
    val authTokenExpiresIn: String,
    @SerializedName("tokenType")
    val tokenType: String
)
