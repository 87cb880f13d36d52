package fuel.prompt.handlers

import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.hide
import app.ui.util.postDelayed2
import app.ui.util.show
import app.util.AnalyticsLogger
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptFuellingFragment

class AuthorizedCallback(val container: ConstraintLayout, val fragment: FuelPromptFuellingFragment): Function0<Unit> {
    override fun invoke() {
        container.hide()
        fragment.pumpViewModel
        // Authorization clears the pending fuel prompt flag.
        DriverApplication.AppAccessors.appSettings.fuelPrompt.pending.update(false)
        AnalyticsLogger.logScreenView(fragment, "FuelPromptAuthorized")
        val header = fragment.binding.header.rootView
        header.show()
        val string = fragment.getString(R.string.fuel_prompt_authorized)
        fragment.pumpViewModel
        // The header shows the stored badge label, which is then cleared so it appears only once.
        fragment.binding.header.title.text = String.format(string, DriverApplication.AppAccessors.appSettings.badgeLabel.get())
        fragment.pumpViewModel
        DriverApplication.AppAccessors.appSettings.badgeLabel.set("")
        // After one second the header is hidden and the fragment hides its fields.
        postDelayed2(1000L, DelayedHideAction(header, fragment))
    }
}
