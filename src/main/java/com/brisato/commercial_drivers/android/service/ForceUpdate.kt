/*
 * Holds minVersion, latestVersion and a message, each tagged by b_2 with its property name, and
 * forceUpdateRequired defaults to true when the constructor omits it.
 */
package com.brisato.commercial_drivers.android.service

import c7.b_2

data class ForceUpdate(
    @b_2("minVersion")
    val minVersion: String,
    @b_2("latestVersion")
    val latestVersion: String,
    @b_2("message")
    val message: String,
    @b_2("forceUpdateRequired")
    val forceUpdateRequired: Boolean = true
)
