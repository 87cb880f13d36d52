/*
 * Holds one station's extra details as Gson parses them, each property read from the JSON key
 * named in its SerializedName.
 */
package com.brisato.commercial_drivers.android.ui.stations

import com.google.gson.annotations.SerializedName
import com.brisato.commercial_drivers.android.service.v2.Hours
import com.brisato.commercial_drivers.android.service.v2.Location
import com.brisato.commercial_drivers.android.service.v2.ServiceItems
import com.brisato.commercial_drivers.android.service.v2.Services

data class StationMoreInfo (
    @SerializedName("entityId")
    val entityId: Int,
    @SerializedName("drivingDistance")
    val drivingDistance: Double,
    @SerializedName("geofenceRadius")
    val geofenceRadius: Double?,
    @SerializedName("location")
    val location: Location,
    @SerializedName("services")
    val services: List<Services>,
    @SerializedName("moreInformation")
    val moreInformation: List<ServiceItems>?,
    @SerializedName("hours")
    val hours: List<Hours>
)
