/*
 * Hides the dialog by setting its shown state to false.
 */
package app.routes

import androidx.compose.runtime.MutableState

class ShowDialogFalseAction(private val showDialog : MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = false
    }
}
