/*
 * A place record whose coordinates and address parts may each be null.
 */
package com.brisato.commercial_drivers.android.service

data class Location(
    val latitude: Double?,
    val longitude: Double?,
    val primaryCity: String?,
    val addressLine: String?,
    val subdivision: String?,
    val postalCode: String?
)
