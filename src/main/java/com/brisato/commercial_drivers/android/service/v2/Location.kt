package com.brisato.commercial_drivers.android.service.v2

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null, including crossStreet and fax. Phone and fax are held as Long (ten digits), not text.
 */
data class Location(
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double,
        @SerializedName("primaryCity")
        val primaryCity: String,
        @SerializedName("crossStreet")
        val crossStreet: String,
        @SerializedName("addressLine")
        val addressLine: String,
        @SerializedName("subdivision")
        val subdivision: String,
        @SerializedName("postalCode")
        val postalCode: String,
        @SerializedName("phone")
        val phone: Long,
        @SerializedName("fax")
        val fax: Long
)
