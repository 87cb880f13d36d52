package com.brisato.commercial_drivers.android.service

import c7.b_2

/**
 * authToken is the only nullable field, so readers must handle a missing token.
 */
data class ForgotPasswordResponse(
    @b_2("mobilePhoneNumber")
    val mobilePhoneNumber: String,
    @b_2("cardNumber")
    val cardNumber: String,
    @b_2("authToken")
    val authToken: String?,
    @b_2("displayName")
    val displayName: String
)
