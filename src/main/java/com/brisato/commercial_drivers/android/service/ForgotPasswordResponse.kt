/*
 * Holds a phone number, a card number and a display name as Gson-mapped fields, and authToken
 * alone is nullable, so callers must handle a missing token.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(
    @SerializedName("mobilePhoneNumber")
    val mobilePhoneNumber: String,
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("authToken")
    val authToken: String?,
    @SerializedName("displayName")
    val displayName: String
)
