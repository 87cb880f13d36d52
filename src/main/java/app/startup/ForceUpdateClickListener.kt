/*
 * Handles the forced-update dialog button: it clears UpdateChecker.dialogShown so a dialog can
 * appear again, then opens the store page.
 */
package app.startup

import android.content.Context
import android.content.DialogInterface

class ForceUpdateClickListener(private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        UpdateChecker.dialogShown = false
        UpdateChecker.openStore(context)
    }
}
