/*
 * Bundles four strings: sale id, entity id, card number and pump prompt.
 */
package com.brisato.commercial_drivers.android.service

data class EnterPinResult(
    val saleId: String,
    val entityId: String,
    val cardNumber: String,
    val pumpPrompt: String
)
