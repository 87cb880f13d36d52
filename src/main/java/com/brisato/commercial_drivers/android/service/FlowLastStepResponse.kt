/*
 * Carries a sale id, its card number and the lastFlow text, all as plain strings.
 */
package com.brisato.commercial_drivers.android.service

data class FlowLastStepResponse(
    val saleId: String,
    val cardNumber: String,
    val lastFlow: String
)
