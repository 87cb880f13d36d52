package com.brisato.commercial_drivers.android.service

import c7.b_2

/**
 * Title and body are both required, non-null strings; neither has a default value.
 */
data class ErrorDetails(
    @b_2("title")
    val title: String,
    @b_2("body")
    val body: String,
)
