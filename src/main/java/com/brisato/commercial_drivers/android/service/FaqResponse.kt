/*
 * Pairs a title with a list of Questions, mapped from matching JSON keys.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

/**
 * Built in Kotlin without questions, it holds an empty list.
 */
data class FaqResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("questions")
    val questions: List<Questions> = emptyList()
)
