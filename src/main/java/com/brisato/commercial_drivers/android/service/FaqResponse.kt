package com.brisato.commercial_drivers.android.service

import c7.b_2

/**
 * Questions defaults to an empty list, so building from a title alone gives no questions, not
 * null.
 */
data class FaqResponse(
    @b_2("title")
    val title: String,
    @b_2("questions")
    val questions: List<Questions> = emptyList()
)
