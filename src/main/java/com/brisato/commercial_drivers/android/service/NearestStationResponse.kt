/*
 * Describes one station with its driving distance; only geofenceRadius may be null.
 */
package com.brisato.commercial_drivers.android.service

data class NearestStationResponse(
    val entityId: String,
    val drivingDistance: Float,
    val geofenceRadius: Double?,
    val location: Location,
    val hours: Hours
)
