/*
 * Plain holder for two nullable strings, with no Gson key annotations.
 */
package com.brisato.commercial_drivers.android.service

data class WeighScale (
    val weighScale: String?,
    val weighScale24: String?
)
