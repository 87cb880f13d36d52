package com.brisato.commercial_drivers.android.service

import c7.b_2

/**
 * Only key is required; value defaults to null when omitted.
 */
data class ItemModel(
    @field:b_2("key")
    val key: String,
    @field:b_2("value")
    val value: String? = null
)
