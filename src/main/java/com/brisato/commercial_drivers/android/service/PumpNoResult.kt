/*
 * Pairs a sale identifier with a card number as one immutable value.
 */
package com.brisato.commercial_drivers.android.service

data class PumpNoResult(
    val saleId: String,
    val cardNumber: String
)
