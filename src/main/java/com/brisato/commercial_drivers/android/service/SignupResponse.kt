package com.brisato.commercial_drivers.android.service

import json.JsonName

/**
 * authTokenExpiresIn is held as a String, so parse it before any time arithmetic. No field is
 * nullable.
 */
data class SignupResponse(
    @field:JsonName("mobilePhoneNumber")
    val mobilePhoneNumber: String,
    @field:JsonName("cardNumber")
    val cardNumber: String,
    @field:JsonName("authToken")
    val authToken: String,
    @field:JsonName("refreshToken")
    val refreshToken: String,
    @field:JsonName("displayName")
    val displayName: String,
    @field:JsonName("authTokenExpiresIn")
    val authTokenExpiresIn: String,
    @field:JsonName("tokenType")
    val tokenType: String
)
