/*
 * Request body for replacing a card, carrying the new card number and a pin.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class CardReplacementRequest(
    @SerializedName("newCardNumber")
    val newCardNumber: String,

    @SerializedName("pin")
    val pin: String,
    )
