/*
 * Maps the app configuration payload: test mode, route planning and language flags, plus optional
 * route-plan and force-update sections, each bound to a JSON key by name.
 */
package com.brisato.commercial_drivers.android.service

import serialization.SerializedName

/**
 * The Kotlin constructor defaults are false for each flag and null for both nested sections.
 */
data class AppConfigResponse(
    @SerializedName("isTestMode")
    val isTestMode: Boolean = false,

    @SerializedName("isRoutePlanningEnabled")
    val isRoutePlanningEnabled: Boolean = false,

    @SerializedName("languageSettingsEnabled")
    val languageSettingsEnabled: Boolean = false,

    @SerializedName("routePlan")
    val routePlan: RoutePlan? = null,

    @SerializedName("forceUpdate")
    val forceUpdate: ForceUpdate? = null,

    )
