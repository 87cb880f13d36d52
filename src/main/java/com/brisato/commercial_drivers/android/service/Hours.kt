/*
 * Holds opening times as raw nullable strings, with one general open/close pair and one pair for
 * each weekday from Monday to Sunday.
 */
package com.brisato.commercial_drivers.android.service

/**
 * No time format is checked here, and any field may be null.
 */
data class Hours(
    val openHours: String?,
    val closeHours: String?,
    val mondayOpenHr: String?,
    val mondayCloseHr: String?,
    val tuesdayOpenHr: String?,
    val tuesdayCloseHr: String?,
    val wednesdayOpenHr: String?,
    val wednesdayCloseHr: String?,
    val thursdayOpenHr: String?,
    val thursdayCloseHr: String?,
    val fridayOpenHr: String?,
    val fridayCloseHr: String?,
    val saturdayOpenHr: String?,
    val saturdayCloseHr: String?,
    val sundayOpenHr: String?,
    val sundayCloseHr: String?
)
