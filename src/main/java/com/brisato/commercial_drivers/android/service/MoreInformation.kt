/*
 * Holds a station's amenity and service details, each as a nullable String, so any field can be
 * absent and read as null; being a data class, it compares by value and supports copy.
 */
package com.brisato.commercial_drivers.android.service

data class MoreInformation(
    val restaurant: String?,
    val convenienceStore: String?,
    val telephone: String?,
    val telephone24: String?,
    val wifi: String?,
    val wifi24: String?,
    val bankMachine: String?,
    val coffee: String?,
    val hotFoodAvailable: String?,
    val truckParts: String?,
    val truckParts24: String?,
    val lubricants: String?,
    val lubricants24: String?,
    val otherServices: String?,
    val otherServicesFrench: String?
)
