/*
 * Reply to a card replacement that returns the new card number.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class CardReplacementResponse(
    @SerializedName("newCardNumber")
    val newCardNumber: String,
)
