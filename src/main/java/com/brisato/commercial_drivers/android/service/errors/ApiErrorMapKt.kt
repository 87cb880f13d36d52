/*
 * Declares top-level integer result codes that Java code reaches through the class ApiErrorMapKt.
 */
@file:JvmName("ApiErrorMapKt")

package com.brisato.commercial_drivers.android.service.errors

// API result codes.
val API_SILENT_ERROR: Int = -1
val API_SUCCESS: Int = 0
