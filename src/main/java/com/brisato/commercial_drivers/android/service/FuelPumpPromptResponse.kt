/*
 * Returns the sale id and card number, both required and non-null.
 */
package com.brisato.commercial_drivers.android.service

data class FuelPumpPromptResponse(
    val saleId: String,
    val cardNumber: String,
)
