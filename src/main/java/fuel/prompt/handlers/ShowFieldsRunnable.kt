/*
 * When run, makes the fuelling screen's progress and background icon invisible and shows its
 * loading view and handle icon.
 */
package fuel.prompt.handlers

import app.ui.util.makeInvisible
import app.ui.util.show
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptFuellingFragment

class ShowFieldsRunnable(val fragment: FuelPromptFuellingFragment): Runnable {
    override fun run() {
        fragment.binding.progress.makeInvisible()
        fragment.binding.loading.show()
        fragment.binding.backgroundIcon.makeInvisible()
        fragment.binding.handleIcon.show()
    }

}
