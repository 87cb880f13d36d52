/*
 * Gson-serialized request for an SMS code sent to a phone number, with card number and PIN token
 * defaulting to null.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class SendSMSCodeRequest(
    @SerializedName("mobilePhoneNumber")
    val mobilePhoneNumber: String,
    @SerializedName("cardNumber")
    val cardNumber: String? = null,
    @SerializedName("cardPinValidationToken")
    val cardPinValidationToken: String? = null
)
