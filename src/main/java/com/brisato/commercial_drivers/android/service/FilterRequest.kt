/*
 * Describes a search filter sent as JSON: an optional centre, given as latitude and longitude or
 * as an address, an optional radius, and a set of amenity and fuel flags. Gson writes each field
 * under its SerializedName key, which here always equals the Kotlin name. With Gson's default
 * settings, a null centre, address or radius is left out of the JSON, while each Boolean flag is
 * always written, false included.
 */
package com.brisato.commercial_drivers.android.service

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 * FilterRequest() means no location, no radius and all flags false. FilterRequest(radius = 25,
 * diesel = true) sets only those two fields and leaves the rest at their defaults.
 */
data class FilterRequest(
    @SerializedName("centerLat")
    val centerLat: Double? = null,
    @SerializedName("centerLng")
    val centerLng: Double? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("radius")
    val radius: Int? = null,
    @SerializedName("wifi")
    val wifi: Boolean = false,
    @SerializedName("telephone")
    val telephone: Boolean = false,
    @SerializedName("restaurant")
    val restaurant: Boolean = false,
    @SerializedName("weighScale")
    val weighScale: Boolean = false,
    @SerializedName("washrooms")
    val washrooms: Boolean = false,
    @SerializedName("lubricants")
    val lubricants: Boolean = false,
    @SerializedName("driversLounge")
    val driversLounge: Boolean = false,
    @SerializedName("parking")
    val parking: Boolean = false,
    @SerializedName("truckParts")
    val truckParts: Boolean = false,
    @SerializedName("hotFoodAvailable")
    val hotFoodAvailable: Boolean = false,
    @SerializedName("coffee")
    val coffee: Boolean = false,
    @SerializedName("convenienceStore")
    val convenienceStore: Boolean = false,
    @SerializedName("bankMachine")
    val bankMachine: Boolean = false,
    @SerializedName("laundromat")
    val laundromat: Boolean = false,
    @SerializedName("showers")
    val showers: Boolean = false,
    @SerializedName("crDef")
    val crDef: Boolean = false,
    @SerializedName("bulkDef")
    val bulkDef: Boolean = false,
    @SerializedName("diesel")
    val diesel: Boolean = false,
    @SerializedName("dyedDiesel")
    val dyedDiesel: Boolean = false,
    @SerializedName("gasoline")
    val gasoline: Boolean = false,
    @SerializedName("dyedGasoline")
    val dyedGasoline: Boolean = false,
    @SerializedName("supreme")
    val supreme: Boolean = false
)
