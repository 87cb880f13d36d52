/*
 * Pairs two nullable parking strings, and either may be missing.
 */
package com.brisato.commercial_drivers.android.service

data class ParkingService(
    val parking: String?,
    val parking24: String?
)
