/*
 * Gson-mapped entry holding one item name and an integer availability flag.
 */
package com.brisato.commercial_drivers.android.service.v2

import com.google.gson.annotations.SerializedName

data class ServiceItems(


@SerializedName("itemName")

val itemName: String,

@SerializedName("isAvailable")

val isAvailable: Int
)
