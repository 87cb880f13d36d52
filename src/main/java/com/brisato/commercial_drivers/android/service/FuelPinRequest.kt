/*
 * Sends a pin together with an entityId and a card number, all as plain strings.
 */
package com.brisato.commercial_drivers.android.service

data class FuelPinRequest(
    val entityId: String,
    val cardNumber: String,
    val pin: String
)
