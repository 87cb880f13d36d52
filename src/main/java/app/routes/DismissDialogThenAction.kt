/*
 * Closes the dialog by clearing its shown state first, then runs the confirm callback.
 */
package app.routes

import androidx.compose.runtime.MutableState

class DismissDialogThenAction(private val onConfirm : Function0<Unit>, private val showDialog : MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = false
        onConfirm.invoke()
    }
}
