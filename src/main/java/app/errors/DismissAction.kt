/*
 * Dialog button listener that runs action, then dismisses the dialog; if action throws, the
 * dismiss is skipped.
 */
package app.errors

import android.content.DialogInterface

class DismissAction(
    private val action: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action()
        dialog.dismiss()
    }
}
