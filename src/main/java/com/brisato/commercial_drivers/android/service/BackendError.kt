/*
 * Holds one error entry from a backend reply and turns it into the app's ErrorInfo.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

import app.error.ErrorInfo

class BackendError(
    @SerializedName("message")
    val message: String,

    @SerializedName("details")
    val details: String? = null,

    @SerializedName("errorCode")
    val errorCode: String
) {
    /**
     * Passes errorCode, message and details in that order, and substitutes "Unknown Error" when
     * details is null.
     */
    fun toErrorMessage() = ErrorInfo(
        errorCode,
        message,
        details ?: "Unknown Error"
    )
}
