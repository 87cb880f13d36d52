/*
 * Bundles a password, a card number and a verification code token, and Gson's SerializedName keys
 * fix each JSON name even if a property is renamed.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("password")
    val password: String,
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("verificationCodeToken")
    val verificationCodeToken: String
)
