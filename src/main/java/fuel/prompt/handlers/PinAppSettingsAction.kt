package fuel.prompt.handlers

import app.errors.AppActivity as HostActivity
import app.ui.util.openAppSettings
import app.ui.util.postDelayed2
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptPINFragment

class PinAppSettingsAction(private val fragment: FuelPromptPINFragment) : Function0<Unit> {
    override fun invoke() {
        // The dismiss is queued before the context check, so it is scheduled even when the
        // fragment has no context.
        postDelayed2(500L, PinDismissDialogAction(fragment))
        val context = fragment.context ?: return
        // The cast throws ClassCastException if the context is not a HostActivity.
        (context as HostActivity).openAppSettings()
    }
}
