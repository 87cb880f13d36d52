/*
 * Pairs two optional lounge strings, and either one may be null.
 */
package com.brisato.commercial_drivers.android.service

data class LoungeService(
    val driversLounge: String?,
    val driversLounge24: String?
)
