/*
 * Login response mapped by Gson with cardNumber, deviceId and pnToken; it is a plain class, so
 * equals compares references.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

class LoginMultifactorResponse(
    @field:SerializedName("cardNumber")
    val cardNumber: String,
    @field:SerializedName("deviceId")
    val deviceId: String,
    @field:SerializedName("pnToken")
    val pnToken: String
)
