/*
 * Returns a saleId and pumpPrompt text, plus the entityId and cardNumber fields that
 * FuelPinRequest also has.
 */
package com.brisato.commercial_drivers.android.service

data class FuelPinResponse(
    val saleId: String,
    val entityId: String,
    val cardNumber: String,
    val pumpPrompt: String
)
