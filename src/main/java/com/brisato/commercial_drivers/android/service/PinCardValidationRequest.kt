package com.brisato.commercial_drivers.android.service

import c7.b_2

/**
 * signup defaults to true, so callers who omit it always send true.
 */
data class PinCardValidationRequest(
    @field:b_2("cardNumber")
    val cardNumber: String,
    @field:b_2("pin")
    val pin: String,
    @field:b_2("signup")
    val signup: Boolean = true,
    @field:b_2("deviceId")
    val deviceId: String
)
