/*
 * Plain holder of optional driver, serial, vehicle and user names, each defaulting to null.
 */
package com.brisato.commercial_drivers.android.service

data class TabletVendorData(val driverNo: String? = null, val serialNo: String? = null, val vehicleNo: String? = null, val username: String? = null)
