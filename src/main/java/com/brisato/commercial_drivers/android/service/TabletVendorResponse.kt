/*
 * Response model that Gson fills from the JSON keys named in the annotations.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

/**
 * The types are non-null, but Gson can leave a field null at runtime when its key is missing.
 */
data class TabletVendorResponse (
    @SerializedName("driverNo")             val driverNo: String,
    @SerializedName("serialNo")              val serialNo: String,
    @SerializedName("vehicleNo")           val vehicleNo: String,
    @SerializedName("cardNumber")             val cardNumber: String
)
