package com.brisato.commercial_drivers.android.service

import c7.b_2

/**
 * Pairs the card number with its cardPinValidationToken. Neither field may be null.
 */
data class PinCardValidationResponse(
    @field:b_2("cardNumber")
    val cardNumber: String,
    @field:b_2("cardPinValidationToken")
    val cardPinValidationToken: String
)
