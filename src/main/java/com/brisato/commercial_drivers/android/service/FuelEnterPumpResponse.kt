/*
 * Returns a saleId and cardNumber, the same field names that FuelEnterPumpRequest carries.
 */
package com.brisato.commercial_drivers.android.service

data class FuelEnterPumpResponse(
    val saleId: String,
    val cardNumber: String
)
