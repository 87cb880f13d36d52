package com.brisato.commercial_drivers.android.service

import c7.b_2

/**
 * Only mobilePhoneNumber is required; cardNumber and cardPinValidationToken default to null.
 */
data class SendSMSCodeRequest(
    @b_2("mobilePhoneNumber")
    val mobilePhoneNumber: String,
    @b_2("cardNumber")
    val cardNumber: String? = null,
    @b_2("cardPinValidationToken")
    val cardPinValidationToken: String? = null
)
