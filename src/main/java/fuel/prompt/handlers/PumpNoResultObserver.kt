package fuel.prompt.handlers

import androidx.lifecycle.Observer
import app.nav.NavControllerLookup.Companion.findNavController
import app.ui.util.postDelayed2
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptPumpNoFragment

class PumpNoResultObserver(private val fragment: FuelPromptPumpNoFragment) : Observer<Int> {
    override fun onChanged(actionId: Int) {
        fragment.setLoading(false)

        // Loading is off before branching. A value of -1 navigates to the pump after 500 ms, 0
        // stays put, and any other value is a destination id.
        if (actionId != -1) {
            if (actionId != 0) {
                findNavController(fragment).navigate(actionId, null, null)
            }
        } else {
            postDelayed2(500L, NavigateToManualOdoAction(fragment))
        }
    }
}
