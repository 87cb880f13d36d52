/*
 * Lists the token states an authorization check can report.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

enum class AuthTokenStatus {
    /**
     * Each annotation names the exact JSON string that Gson maps to its constant.
     */
    @SerializedName("VALID")
    VALID,

    @SerializedName("INVALIDATED")
    INVALIDATED,

    @SerializedName("EXPIRED")
    EXPIRED,
}
