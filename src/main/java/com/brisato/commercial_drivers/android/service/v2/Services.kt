package com.brisato.commercial_drivers.android.service.v2

import json.JsonKey

data class Services(



@JsonKey("title")

val title: String,

@JsonKey("serviceItems")

val serviceItems: List<ServiceItems>
)
