package com.brisato.commercial_drivers.android.service

import c7.b_2

/**
 * Location fields and radius default to null, so a filter can leave them out. Every amenity and
 * fuel flag defaults to false, so a bare FilterRequest() turns none of them on. Callers name only
 * the flags they want, and copy() can switch one flag while keeping the others.
 */
data class FilterRequest(
    @b_2("centerLat")
    val centerLat: Double? = null,
    @b_2("centerLng")
    val centerLng: Double? = null,
    @b_2("address")
    val address: String? = null,
    @b_2("radius")
    val radius: Int? = null,
    @b_2("wifi")
    val wifi: Boolean = false,
    @b_2("telephone")
    val telephone: Boolean = false,
    @b_2("restaurant")
    val restaurant: Boolean = false,
    @b_2("weighScale")
    val weighScale: Boolean = false,
    @b_2("washrooms")
    val washrooms: Boolean = false,
    @b_2("lubricants")
    val lubricants: Boolean = false,
    @b_2("driversLounge")
    val driversLounge: Boolean = false,
    @b_2("parking")
    val parking: Boolean = false,
    @b_2("truckParts")
    val truckParts: Boolean = false,
    @b_2("hotFoodAvailable")
    val hotFoodAvailable: Boolean = false,
    @b_2("coffee")
    val coffee: Boolean = false,
    @b_2("convenienceStore")
    val convenienceStore: Boolean = false,
    @b_2("bankMachine")
    val bankMachine: Boolean = false,
    @b_2("laundromat")
    val laundromat: Boolean = false,
    @b_2("showers")
    val showers: Boolean = false,
    @b_2("crDef")
    val crDef: Boolean = false,
    @b_2("bulkDef")
    val bulkDef: Boolean = false,
    @b_2("diesel")
    val diesel: Boolean = false,
    @b_2("dyedDiesel")
    val dyedDiesel: Boolean = false,
    @b_2("gasoline")
    val gasoline: Boolean = false,
    @b_2("dyedGasoline")
    val dyedGasoline: Boolean = false,
    @b_2("supreme")
    val supreme: Boolean = false
)
