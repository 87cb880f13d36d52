package fuel.prompt.handlers

import app.ui.util.makeInvisible
import app.ui.util.show
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptFuellingFragment

class ShowFieldsRunnable(val fragment: FuelPromptFuellingFragment): Runnable {
    override fun run() {
        val f = fragment
        // Swaps the spinner for the progress view and the icon for the badge.
        makeInvisible(f.binding.spinner)
        show(f.binding.progress)
        makeInvisible(f.binding.icon)
        show(f.binding.badge)
    }

}
