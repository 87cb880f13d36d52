/*
 * Gson-mapped reply that returns the card number together with a validation token string.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class PinCardValidationResponse(
    @field:SerializedName("cardNumber")
    val cardNumber: String,
    @field:SerializedName("cardPinValidationToken")
    val cardPinValidationToken: String
)
