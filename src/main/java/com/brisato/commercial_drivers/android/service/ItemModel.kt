/*
 * A key/value pair mapped by Gson, where the value may be null.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class ItemModel(
    @field:SerializedName("key")
    val key: String,
    @field:SerializedName("value")
    val value: String? = null
)
