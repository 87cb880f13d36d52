// Stands for the ISAAC tablet's security provider (a device app) that app/startup/SecurityInfoReader
// queries: content://com.isaac.onthego.SecurityProvider/securityinfos, one row per account. The host
// registers it before the application is made (Robolectric: ShadowContentResolver.registerProviderInternal(
// IsaacSecurityProvider.AUTHORITY, IsaacSecurityProvider())) and sets `rows`; without it registered the
// app is the Mobile flavour.
package host

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class IsaacSecurityProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(COLUMNS).apply { rows.forEachIndexed { i, row -> addRow(COLUMNS.map { if (it == "_id") row[it] ?: "${i + 1}" else row[it] }) } }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "com.isaac.onthego.SecurityProvider"
        @JvmField val COLUMNS = arrayOf("_id", "username", "password", "driverno", "is_active", "server_name", "serial", "vehicleno")

        /** The rows the provider gives, column name to value (is_active "true" marks the active one). */
        @JvmStatic var rows: List<Map<String, String?>> = emptyList()
    }
}
