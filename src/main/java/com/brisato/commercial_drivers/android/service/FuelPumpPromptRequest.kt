/*
 * Holds a pump prompt request: sale and card identifiers, with odometer and miscellaneous values
 * both optional.
 */
package com.brisato.commercial_drivers.android.service

data class FuelPumpPromptRequest(
    val saleId: String,
    val cardNumber: String,
    val odometer: Int?,
    val miscellaneous: String?,
)
