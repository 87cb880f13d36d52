package com.brisato.commercial_drivers.android.service.v2

import json.JsonKey

/**
 * isAvailable is read as an Int, not a Boolean.
 */
data class ServiceItems(


@JsonKey("itemName")

val itemName: String,

@JsonKey("isAvailable")

val isAvailable: Int
)
