/*
 * Opens this app's system settings from the landing fragment's host activity, which must be an
 * AppActivity; nothing happens when the fragment has no context.
 */
package app.onboarding

import com.brisato.commercial_drivers.android.ui.landing.LandingFragment
import app.errors.AppActivity as HostActivity
import app.ui.util.openAppSettings

class OpenAppSettingsAction(private val fragment: LandingFragment) : () -> Unit {
    override fun invoke() {
        fragment.context?.let { (it as HostActivity).openAppSettings() }
    }
}
