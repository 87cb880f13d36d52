package com.brisato.commercial_drivers.android.service.v2

import c7.b_2

/**
 * Only geofenceRadius and moreInformation may be null. Services and hours are required lists,
 * though either may be empty.
 */
data class NearestStationResponseV2(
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
