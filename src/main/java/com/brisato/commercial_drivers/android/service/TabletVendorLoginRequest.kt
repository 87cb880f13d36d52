/*
 * Request body whose properties Gson writes under the JSON keys given in each annotation.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class TabletVendorLoginRequest (
    @SerializedName("driverNo")             val driverNo: String? = null,
    @SerializedName("serialNo")              val serialNo: String? = null,
    @SerializedName("vehicleNo")           val vehicleNo: String? = null,
    @SerializedName("cardNumber")             val cardNumber: String,
    @SerializedName("pnToken")   val pnToken: String
)
