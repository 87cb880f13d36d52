/*
 * Holds the same fields as TabletVendorLoginRequest plus an optional pin, all serialized by Gson
 * under the annotated keys.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

data class TabletVendorRegisterRequest (
    @SerializedName("driverNo")             val driverNo: String? = null,
    @SerializedName("serialNo")              val serialNo: String? = null,
    @SerializedName("vehicleNo")           val vehicleNo: String? = null,
    @SerializedName("cardNumber")             val cardNumber: String,
    @SerializedName("pin")             val pin: String? = null,
    @SerializedName("pnToken")   val pnToken: String
)
