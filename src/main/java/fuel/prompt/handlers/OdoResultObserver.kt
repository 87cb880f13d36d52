package fuel.prompt.handlers

import androidx.lifecycle.Observer
import app.nav.findNavController
import app.ui.util.postDelayed2
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptODOFragment

class OdoResultObserver(val fragment: FuelPromptODOFragment): Observer<Int> {
    override fun onChanged(result: Int) {
        fragment.setLoading(false)
        if (result != -1) {
            if (result != 0) {
                fragment.findNavController().navigate(result)
            }
        } else {
            // -1 cancels after 500 ms, 0 stays put, and any other value is a navigation
            // destination id.
            postDelayed2(500L, OdoCancelAction(fragment))
        }
    }
}
