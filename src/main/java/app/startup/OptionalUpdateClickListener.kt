/*
 * Handles the optional-update dialog button by opening the store page; unlike the forced variant,
 * it leaves UpdateChecker.dialogShown set.
 */
package app.startup

import android.content.Context
import android.content.DialogInterface

class OptionalUpdateClickListener(private val context: Context) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        UpdateChecker.openStore(context)
    }
}
