package app.startup

import com.brisato.commercial_drivers.android.service.TabletVendorData

/** Which device the app runs on: a phone (Mobile) or an ISAAC tablet; Unknown until the security info is read. */
enum class AppFlavor { Unknown, Mobile, ISAAC }

/**
 * The flavour with the vendor row read from the ISAAC provider (SecurityInfoReader.vendorInfo).
 * Callers read the row as `posInfo` (serialNo) and `user` (username) too.
 */
data class VendorInfo(val flavor: AppFlavor, val vendorData: TabletVendorData) {
    val posInfo: TabletVendorData get() = vendorData
    val user: TabletVendorData get() = vendorData
}

/** The session values read by code that has no context: the flavour and the vendor row. */
object AppGlobals {
    val flavor: AppFlavor get() = SecurityInfoReader.vendorInfo.flavor
    val session: TabletVendorData get() = SecurityInfoReader.vendorInfo.vendorData
}
