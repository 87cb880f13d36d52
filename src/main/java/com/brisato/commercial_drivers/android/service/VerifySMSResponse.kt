/*
 * Gson response model whose two fields are both nullable, so a missing key yields null.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class VerifySMSResponse (
    @SerializedName("mobilePhoneNumber") val mobilePhoneNumber: String?,
    @SerializedName("verificationCodeToken") val verificationCodeToken: String?
)
