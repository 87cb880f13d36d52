/*
 * Key–value entry with an optional title and an integer order, mapped by Gson.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class ValuePair (
    @SerializedName("key")
    val key: String,
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("value")
    val value: String,

    @SerializedName("order")
    val order: Int = 0,
)
