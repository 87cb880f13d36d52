/*
 * Carries the signup reply as seven non-null strings, each read by Gson from the JSON key that
 * matches its property name.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

/**
 * authTokenExpiresIn is typed as a String, so any code that needs it as a number must parse it
 * first.
 */
data class SignupResponse(
    @field:SerializedName("mobilePhoneNumber")
    val mobilePhoneNumber: String,
    @field:SerializedName("cardNumber")
    val cardNumber: String,
    @field:SerializedName("authToken")
    val authToken: String,
    @field:SerializedName("refreshToken")
    val refreshToken: String,
    @field:SerializedName("displayName")
    val displayName: String,
    @field:SerializedName("authTokenExpiresIn")
    val authTokenExpiresIn: String,
    @field:SerializedName("tokenType")
    val tokenType: String
)
