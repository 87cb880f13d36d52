package com.brisato.commercial_drivers.android.service

import c7.b_2

/**
 * All three fields are non-null; only id is numeric, question and answer are text.
 */
data class Questions(
    @b_2("id")
    val id: Int,
    @b_2("question")
    val question: String,
    @b_2("answer")
    val answer: String
)
