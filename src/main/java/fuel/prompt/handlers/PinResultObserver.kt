/*
 * Handles a navigation action id for the PIN screen. It first makes the activity content visible,
 * then either navigates or restores the form.
 */
package fuel.prompt.handlers

import androidx.lifecycle.Observer
import app.nav.NavControllerLookup.Companion.findNavController
import app.nav.setContentVisible
import app.ui.util.hide
import app.ui.util.show
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptPINFragment

class PinResultObserver(private val fragment: FuelPromptPINFragment) : Observer<Int> {
    override fun onChanged(actionId: Int) {
        val activity = fragment.requireActivity()
        activity.setContentVisible(true)
        // Zero means there is no destination. In that case the scroll view is shown again and the
        // loading indicator hidden so the form can be used.
        if (actionId != 0) {
            findNavController(fragment).navigate(actionId, null, null)
        } else {
            fragment.binding.scrollView.show()
            fragment.binding.loading.hide()
        }
    }
}
