package com.brisato.commercial_drivers.android.service

import c7.b_2

/**
 * A plain class, not data class: equals and hashCode use identity.
 */
class LoginMultifactorResponse(
    @field:b_2("cardNumber")
    val cardNumber: String,
    @field:b_2("deviceId")
    val deviceId: String,
    @field:b_2("pnToken")
    val pnToken: String
)
