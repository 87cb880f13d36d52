/*
 * Ties a sale and a card to an integer pumpNumber and a pnToken string.
 */
package com.brisato.commercial_drivers.android.service

data class FuelEnterPumpRequest(
    val saleId: String,
    val cardNumber: String,
    val pnToken: String,
    val pumpNumber: Int
)
