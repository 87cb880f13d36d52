/*
 * Serves as a no-argument callback that leaves the odometer prompt. It navigates from the prompt
 * screen to the station list and passes no arguments or navigation options.
 */
package fuel.prompt.handlers

import app.nav.NavControllerLookup.Companion.findNavController
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptODOFragment

class OdoCancelAction(private val fragment: FuelPromptODOFragment) : Function0<Unit> {
    override fun invoke() {
        findNavController(fragment).navigate(R.id.action_promptscreen_to_stationlistscreen, null, null)
    }
}
