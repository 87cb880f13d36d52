/*
 * Reacts to pump number text changes: empty text shows the pump number message, and any other text
 * clears the input layout's activated state and hides the error container.
 */
package fuel.prompt.handlers

import app.ui.util.hide
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptPumpNoFragment

class PumpNoInputListener(val pumpFragment: FuelPromptPumpNoFragment): Function1<String, Unit> {
    override fun invoke(pumpNumber: String) {
        if (pumpNumber.length == 0) {
            pumpFragment.showPumpNoMessage()
        } else {
            pumpFragment.binding.pumpNumberLayout.isActivated = false
            pumpFragment.binding.errorContainer.hide()
        }
    }
}
