package fuel.prompt.handlers

import android.content.DialogInterface

/** The offline dialog's OK button: closes the dialog. */
class OnCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.cancel()
}
