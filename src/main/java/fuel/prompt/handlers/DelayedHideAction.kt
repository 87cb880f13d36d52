/*
 * Scheduled by AuthorizedCallback one second after authorization; hides the header it was given,
 * then tells the fragment the pump is authorized.
 */
package fuel.prompt.handlers

import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.hide
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptFuellingFragment

class DelayedHideAction(val header: ConstraintLayout, val fragment: FuelPromptFuellingFragment): Function0<Unit>{
    override fun invoke() {
        header.hide()
        fragment.onPumpAuthorized()
    }
}
