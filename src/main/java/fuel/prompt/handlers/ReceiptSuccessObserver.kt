/*
 * Moves from the fuelling screen to the remove-nozzle screen on any emitted value, null included;
 * unlike CompletionObserver, it does not check the value.
 */
package fuel.prompt.handlers

import androidx.lifecycle.Observer
import app.nav.findNavController
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptFuellingFragment

class ReceiptSuccessObserver(val fragment: FuelPromptFuellingFragment): Observer<Any?> {
    override fun onChanged(receipt: Any?) {
        fragment.findNavController().navigate(R.id.action_fuelPromptFuellingFragment_to_fuelPromptRemoveNozzleFragment)
    }
}
