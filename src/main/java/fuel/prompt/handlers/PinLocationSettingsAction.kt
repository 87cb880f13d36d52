/*
 * Opens the device location settings from the PIN fragment's activity. requireActivity throws if
 * the fragment has no activity.
 */
package fuel.prompt.handlers

import app.startup.openLocationSettings
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptPINFragment

class PinLocationSettingsAction(private val fragment: FuelPromptPINFragment) : Function0<Unit> {
    override fun invoke() {
        val activity = fragment.requireActivity()
        openLocationSettings(activity)
    }
}
