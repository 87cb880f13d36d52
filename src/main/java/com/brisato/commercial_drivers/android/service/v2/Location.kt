package com.brisato.commercial_drivers.android.service.v2

import c7.b_2

/**
 * Every field is non-null, including crossStreet and fax. Phone and fax are held as Long (ten digits), not text.
 */
data class Location(
        @b_2("latitude")
        val latitude: Double,
        @b_2("longitude")
        val longitude: Double,
        @b_2("primaryCity")
        val primaryCity: String,
        @b_2("crossStreet")
        val crossStreet: String,
        @b_2("addressLine")
        val addressLine: String,
        @b_2("subdivision")
        val subdivision: String,
        @b_2("postalCode")
        val postalCode: String,
        @b_2("phone")
        val phone: Long,
        @b_2("fax")
        val fax: Long
)
