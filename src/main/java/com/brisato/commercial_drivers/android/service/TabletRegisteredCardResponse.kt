/*
 * Reply listing the cards registered to one driver, tablet serial and vehicle number.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

/**
 * The emptyList default applies only when this is built in Kotlin code; Gson parsing does not run
 * it.
 */
data class TabletRegisteredCardResponse(
    @SerializedName("driverNo")
    val driverNo: String,
    @SerializedName("serialNo")
    val serialNo: String,
    @SerializedName("vehicleNo")
    val vehicleNo: String,
    @SerializedName("registeredCards")
    val registeredCards: List<String> = emptyList()
)
