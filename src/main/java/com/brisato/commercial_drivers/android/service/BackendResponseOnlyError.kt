/*
 * Reply envelope for calls that return no payload: only the status code, message and optional
 * error entries.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

open class BackendResponseOnlyError(
    @SerializedName("statusCode")
    val statusCode: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("errors")
    val errors: List<BackendError>?,
)
