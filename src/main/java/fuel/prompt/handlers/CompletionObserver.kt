/*
 * Observes a fuelling result and moves from the fuelling screen to the remove-nozzle screen when
 * the value is nonzero.
 */
package fuel.prompt.handlers

import androidx.lifecycle.Observer
import app.nav.findNavController
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptFuellingFragment

class CompletionObserver(val fragment: FuelPromptFuellingFragment): Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null or non-Int value makes this cast throw; zero means no navigation.
        val result = value as Int

        if (result != 0) {
            fragment.findNavController().navigate(R.id.action_fuelPromptFuellingFragment_to_fuelPromptRemoveNozzleFragment)
        }
    }
}
