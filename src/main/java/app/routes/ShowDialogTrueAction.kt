/*
 * Shows the dialog by setting its shown state to true.
 */
package app.routes

import androidx.compose.runtime.MutableState

class ShowDialogTrueAction(private val showDialog : MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = true
    }
}
