/*
 * Gson-mapped response whose mobilePhoneNumber may be null, so callers must handle its absence.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class SendSMSCodeResponse(
    @SerializedName("mobilePhoneNumber")
    val mobilePhoneNumber: String?
)
