/*
 * Groups a sale id, a card number and a lastFlow string, all required.
 */
package com.brisato.commercial_drivers.android.service

data class LastFlowResult(
    val saleId: String,
    val cardNumber: String,
    val lastFlow: String
)
