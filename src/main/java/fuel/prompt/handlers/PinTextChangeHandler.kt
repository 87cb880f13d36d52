/*
 * Validates PIN text as it changes. Empty input and input shorter than four characters both show
 * the incorrect-PIN message. Any text of four or more characters deactivates the entry and hides
 * the message layout.
 */
package fuel.prompt.handlers

import app.ui.util.hide
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptPINFragment

class PinTextChangeHandler(private val fragment: FuelPromptPINFragment) : Function1<String, Unit> {
    override fun invoke(text: String) {
        val error = when {
            text.isEmpty() -> R.string.location_pin_incorrect
            text.length < 4 -> R.string.location_pin_incorrect
            else -> 0
        }
        if (error != 0) {
            fragment.showPinMessage(error)
        } else {
            fragment.binding.pinEntry.isActivated = false
            fragment.binding.layout.hide()
        }
    }
}
