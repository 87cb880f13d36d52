/*
 * On click, moves from the remove-nozzle screen to the transaction success screen and passes the
 * given arguments bundle along.
 */
package fuel.prompt.handlers

import android.os.Bundle
import android.view.View
import app.nav.findNavController
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptRemoveNozzleFragment

class RemoveNozzleNavigator(val args: Bundle?, val fragment: FuelPromptRemoveNozzleFragment): View.OnClickListener {
    override fun onClick(v: View) {
        // A null bundle makes the click do nothing.
        if (args != null) {
            fragment.findNavController().navigate(R.id.action_fuelPromptRemoveNozzleFragment_to_fuelPromptTransactionSuccessFragment, args)
        }
    }
}
