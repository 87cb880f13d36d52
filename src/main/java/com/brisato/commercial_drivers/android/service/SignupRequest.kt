package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

/**
 * SerializedName annotations target the backing fields and repeat each property name. All nine values
 * are non-null strings, so every one must be supplied.
 */
data class SignupRequest(
    @field:SerializedName("displayName")
    val displayName: String,
    @field:SerializedName("password")
    val password: String,
    @field:SerializedName("cardNumber")
    val cardNumber: String,
    @field:SerializedName("mobilePhoneNumber")
    val mobilePhoneNumber: String,
    @field:SerializedName("cardPinValidationToken")
    val cardPinValidationToken: String,
    @field:SerializedName("verificationCode")
    val verificationCode: String,
    @field:SerializedName("verificationCodeToken")
    val verificationCodeToken: String,
    @field:SerializedName("deviceId")
    val deviceId: String,
    @field:SerializedName("pnToken")
    val pnToken: String
)
