/*
 * Gson-mapped group pairing a title with its list of ServiceItems entries.
 */
package com.brisato.commercial_drivers.android.service.v2

import com.google.gson.annotations.SerializedName

data class Services(



@SerializedName("title")

val title: String,

@SerializedName("serviceItems")

val serviceItems: List<ServiceItems>
)
