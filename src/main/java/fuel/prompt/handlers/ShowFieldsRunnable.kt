package fuel.prompt.handlers

import app.ui.util.makeInvisible
import app.ui.util.show
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptFuellingFragment

class ShowFieldsRunnable(val fragment: FuelPromptFuellingFragment): Runnable {
    override fun run() {
        val f = fragment
        // Swaps the spinner for the progress view and the icon for the badge.
        f.binding.progress.makeInvisible()
        f.binding.loading.show()
        f.binding.backgroundIcon.makeInvisible()
        f.binding.handleIcon.show()
    }

}
