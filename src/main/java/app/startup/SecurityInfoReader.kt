/*
 * Holds process-wide vendor data and app config. loadSecurityInfo queries another app's content
 * provider for security info rows and keeps the last active row as TabletVendorData tagged
 * AppFlavor.ISAAC. With no active row, it falls back to AppFlavor.Mobile with empty data.
 * vendorData and instance are read-only views of vendorInfo.
 */
package app.startup

import android.content.Context
import android.net.Uri
import com.brisato.commercial_drivers.android.service.AppConfigResponse
import com.brisato.commercial_drivers.android.service.TabletVendorData

object SecurityInfoReader {
    /**
     * Stays AppFlavor.Unknown until loadSecurityInfo runs, and only this object can replace it.
     */
    var vendorInfo: VendorInfo =
        VendorInfo(AppFlavor.Unknown, TabletVendorData())
        private set
    val vendorData: TabletVendorData get() = vendorInfo.vendorData
    val instance: VendorInfo get() = vendorInfo

    var appConfig: AppConfigResponse = AppConfigResponse()

    fun loadSecurityInfo(context: Context) {

        val authority = "com.isaac.onthego.SecurityProvider"
        val table = "securityinfos"

        val uri = Uri.parse("content://$authority/$table")
        val cursor = context.contentResolver.query(uri, null, null, null, null)

        var tabletInfo: TabletVendorData? = null

        // A null cursor, as when the provider is not installed, skips the loop and leads to the
        // Mobile fallback.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                cursor.getString(cursor.getColumnIndex("_id"))
                val username = cursor.getString(cursor.getColumnIndex("username"))
                cursor.getString(cursor.getColumnIndex("password"))
                val driverNo = cursor.getString(cursor.getColumnIndex("driverno"))
                // toBoolean gives true only for the text "true", ignoring case, so any other
                // stored value counts as inactive.
                val active: Boolean =
                    cursor.getString(cursor.getColumnIndex("is_active")).toBoolean()
                cursor.getString(cursor.getColumnIndex("server_name"))
                val serialNo = cursor.getString(cursor.getColumnIndex("serial"))
                val vehicleNo = cursor.getString(cursor.getColumnIndex("vehicleno"))

                if (active) {
                    tabletInfo = TabletVendorData(driverNo, serialNo, vehicleNo, username)
                }
            }
            cursor.close()
        }

        vendorInfo = tabletInfo?.let { VendorInfo(AppFlavor.ISAAC, it) }
            ?: VendorInfo(AppFlavor.Mobile, TabletVendorData())
    }
}
