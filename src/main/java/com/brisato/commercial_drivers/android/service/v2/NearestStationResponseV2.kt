/*
 * Gson model of one nearest-station result. It nests the Location, Services, ServiceItems and
 * Hours models, all read from the same JSON object.
 */
package com.brisato.commercial_drivers.android.service.v2

import com.google.gson.annotations.SerializedName

/**
 * Only geofenceRadius and moreInformation are declared nullable, and every other field is typed
 * non-null.
 */
data class NearestStationResponseV2(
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
