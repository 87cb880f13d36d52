package fuel.prompt.handlers

import app.nav.findNavController
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptPumpNoFragment

class NavigateToPumpAction(val fragm: FuelPromptPumpNoFragment): Function0<Unit> {
    override fun invoke() {
        // Moves from the pump number prompt to manual odometer entry.
        fragm.findNavController().navigate(R.id.action_fuelPromptPumpNoFragment_to_fuelPromptManualOdoFragment)
    }
}
