/*
 * Moves from the pump number screen to the manual odometer screen when invoked, using the
 * fragment's nav controller.
 */
package fuel.prompt.handlers

import app.nav.findNavController
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptPumpNoFragment

class NavigateToManualOdoAction(val fragment: FuelPromptPumpNoFragment): Function0<Unit> {
    override fun invoke() {
        fragment.findNavController().navigate(R.id.action_fuelPromptPumpNoFragment_to_fuelPromptManualOdoFragment)
    }
}
