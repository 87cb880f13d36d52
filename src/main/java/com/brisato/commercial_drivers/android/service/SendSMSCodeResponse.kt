package com.brisato.commercial_drivers.android.service

import c7.b_2

/**
 * mobilePhoneNumber may be null, so readers must handle its absence.
 */
data class SendSMSCodeResponse(
    @b_2("mobilePhoneNumber")
    val mobilePhoneNumber: String?
)
