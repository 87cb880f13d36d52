/*
 * Request body carrying a card number, PIN and device id, serialized by Gson under the same key
 * names.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class PinCardValidationRequest(
    @field:SerializedName("cardNumber")
    val cardNumber: String,
    @field:SerializedName("pin")
    val pin: String,
    @field:SerializedName("signup")
    val signup: Boolean = true,
    @field:SerializedName("deviceId")
    val deviceId: String
)
