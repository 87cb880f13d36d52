/*
 * Gson maps the id, question and answer keys of each JSON entry onto one immutable record.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class Questions(
    @SerializedName("id")
    val id: Int,
    @SerializedName("question")
    val question: String,
    @SerializedName("answer")
    val answer: String
)
