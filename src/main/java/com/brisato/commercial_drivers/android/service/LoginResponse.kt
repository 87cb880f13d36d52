/*
 * Holds the JSON reply to a password login, with the session tokens and the card number that the
 * session belongs to.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, so equality is by reference; displayName is its only nullable field, so
 * callers must allow for a missing name.
 */
class LoginResponse(
    @SerializedName("mobilePhoneNumber")
    val mobilePhoneNumber: String,
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("authToken")
    val authToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("authTokenExpiresIn")
    val authTokenExpiresIn: String,
    @SerializedName("tokenType")
    val tokenType: String
)
