/*
 * Dismisses the PIN fragment's error dialog when one is set, allowing state loss, and does nothing
 * when it is null.
 */
package fuel.prompt.handlers

import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptPINFragment

class PinDismissDialogAction(private val fragment: FuelPromptPINFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.errorDialog?.dismissAllowingStateLoss()
    }
}
