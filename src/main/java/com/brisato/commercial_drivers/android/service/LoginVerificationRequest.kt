/*
 * Request body that sends the verification code a driver enters, tied to a card number and a
 * device.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class LoginVerificationRequest(
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("verificationCode")
    val verificationCode: String,
    @SerializedName("deviceId")
    val deviceId: String
)
