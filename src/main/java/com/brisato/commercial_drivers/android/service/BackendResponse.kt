/*
 * Generic reply envelope with a status code, a message, a single typed result, a list of results,
 * and error entries.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

open class BackendResponse<T>(
    @SerializedName("statusCode")
    val statusCode: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("result")
    val result: T?,

    @SerializedName("results")
    val results: List<T>?,

    @SerializedName("errors")
    val errors: List<BackendError>?,
)
