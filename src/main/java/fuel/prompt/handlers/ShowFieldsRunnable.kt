package fuel.prompt.handlers

import app.ui.util.makeInvisible
import app.ui.util.show
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptFuellingFragment

class ShowFieldsRunnable(val fragment: FuelPromptFuellingFragment): Runnable {
    override fun run() {
        val f = fragment
        // Swaps the spinner for the progress view and the icon for the badge.
        f.binding.spinner.makeInvisible()
        f.binding.progress.show()
        f.binding.icon.makeInvisible()
        f.binding.badge.show()
    }

}
