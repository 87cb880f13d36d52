/*
 * Holds nullable text values for fuel products; each product except comdata has a matching 24
 * field, and every field may be null.
 */
package com.brisato.commercial_drivers.android.service

data class FuelService(
    val diesel: String?,
    val diesel24: String?,
    val dyedDiesel: String?,
    val dyedDiesel24: String?,
    val gasoline: String?,
    val gasoline24: String?,
    val dyedGasoline: String?,
    val dyedGasoline24: String?,
    val bulkDef: String?,
    val bulkDef24: String?,
    val supreme: String?,
    val supreme24: String?,
    val comdata: String?,
)
