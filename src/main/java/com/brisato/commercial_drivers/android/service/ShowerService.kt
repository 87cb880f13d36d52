/*
 * Holds six nullable strings, where showers, laundromat and washrooms each pair with a field of
 * the same name ending in 24.
 */
package com.brisato.commercial_drivers.android.service

data class ShowerService(
    val showers : String?,
    val showers24 : String?,
    val laundromat : String?,
    val laundromat24 : String?,
    val washrooms : String?,
    val washrooms24 : String?
)
