/*
 * Holds one map point as a latitude and longitude pair of doubles.
 */
package com.brisato.commercial_drivers.android.service

data class MapLocation(val lat: Double, val lng: Double)
