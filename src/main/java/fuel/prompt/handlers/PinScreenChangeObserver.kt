/*
 * Navigates to the action carried by a screen change and clears the entered PIN before leaving. A
 * change whose action id is null is ignored entirely.
 */
package fuel.prompt.handlers

import androidx.lifecycle.Observer
import app.fuel.receipt.ScreenChange
import app.nav.NavControllerLookup.Companion.findNavController
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptPINFragment

class PinScreenChangeObserver(private val fragment: FuelPromptPINFragment) : Observer<ScreenChange> {
    override fun onChanged(screenChange: ScreenChange) {
        screenChange.screenActionId?.let {
            fragment.clearPin()
            findNavController(fragment).navigate(it, null, null)
        }
    }
}
