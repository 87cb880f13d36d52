/*
 * Plain value pair of a sale id and a card number, both required.
 */
package com.brisato.commercial_drivers.android.service

data class PromptResult(
    val saleId: String,
    val cardNumber: String
)
