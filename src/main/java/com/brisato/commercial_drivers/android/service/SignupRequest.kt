package com.brisato.commercial_drivers.android.service

import json.JsonName

/**
 * JsonName annotations target the backing fields and repeat each property name. All nine values
 * are non-null strings, so every one must be supplied.
 */
data class SignupRequest(
    @field:JsonName("displayName")
    val displayName: String,
    @field:JsonName("password")
    val password: String,
    @field:JsonName("cardNumber")
    val cardNumber: String,
    @field:JsonName("mobilePhoneNumber")
    val mobilePhoneNumber: String,
    @field:JsonName("cardPinValidationToken")
    val cardPinValidationToken: String,
    @field:JsonName("verificationCode")
    val verificationCode: String,
    @field:JsonName("verificationCodeToken")
    val verificationCodeToken: String,
    @field:JsonName("deviceId")
    val deviceId: String,
    @field:JsonName("pnToken")
    val pnToken: String
)
