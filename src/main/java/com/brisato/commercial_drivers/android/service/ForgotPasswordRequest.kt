package com.brisato.commercial_drivers.android.service

import c7.b_2

/**
 * All three fields are non-null Strings, but empty values are not rejected here.
 */
data class ForgotPasswordRequest(
    @b_2("password")
    val password: String,
    @b_2("cardNumber")
    val cardNumber: String,
    @b_2("verificationCodeToken")
    val verificationCodeToken: String
)
