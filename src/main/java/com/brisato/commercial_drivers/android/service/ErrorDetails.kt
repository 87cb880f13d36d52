/*
 * Gives an error's title and body text, read from the JSON keys title and body.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class ErrorDetails(
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: String,
)
