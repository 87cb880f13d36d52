package com.brisato.commercial_drivers.android.ui.stations

import c7.b_2
import com.brisato.commercial_drivers.android.service.v2.Hours
import com.brisato.commercial_drivers.android.service.v2.Location
import com.brisato.commercial_drivers.android.service.v2.ServiceItems
import com.brisato.commercial_drivers.android.service.v2.Services

/**
 * Each serialized key matches its property name. Only geofenceRadius and moreInformation may be
 * null; every other field is required.
 */
data class StationMoreInfo (
    @b_2("entityId")
    val entityId: Int,
    @b_2("drivingDistance")
    val drivingDistance: Double,
    @b_2("geofenceRadius")
    val geofenceRadius: Double?,
    @b_2("location")
    val location: Location,
    @b_2("services")
    val services: List<Services>,
    @b_2("moreInformation")
    val moreInformation: List<ServiceItems>?,
    @b_2("hours")
    val hours: List<Hours>
)
