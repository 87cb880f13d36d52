package fuel.prompt.handlers

import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.hide
import app.ui.util.postDelayed
import app.ui.util.show
import app.util.AnalyticsLogger
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptFuellingFragment

class AuthorizedCallback(val bLabel: ConstraintLayout, val fragment: FuelPromptFuellingFragment): Function0<Unit> {
    override fun invoke() {
        bLabel.hide()
        val f = fragment
        f.pumpViewModel
        // Authorization clears the pending fuel prompt flag.
        DriverApplication.AppAccessors.appSettings.authorizationPending.set(false)
        AnalyticsLogger.logScreenView(f, "FuelPromptAuthorized")
        val header = f.binding.header.rootView
        header.show()
        val string = f.getString(R.string.fuel_prompt_authorized)
        f.pumpViewModel
        // The header shows the stored badge label, which is then cleared so it appears only once.
        f.binding.header.title.text = String.format(string, DriverApplication.AppAccessors.appSettings.badgeLabel.get())
        f.pumpViewModel
        DriverApplication.AppAccessors.appSettings.badgeLabel.set("")
        // After one second the header is hidden and the fragment hides its fields.
        postDelayed(1000L, DelayedHideAction(header, f))
    }
}
