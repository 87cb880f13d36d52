/*
 * Calls openAppSettings on the fragment's context cast to HostActivity; a null context does
 * nothing, and any other context type throws.
 */
package ui.home.callbacks

import app.ui.util.openAppSettings
import com.brisato.commercial_drivers.android.ui.home.HomeFragment
import app.errors.AppActivity as HostActivity

class OpenAppSettingsAction(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        homeFragment.context?.let { context ->
            (context as HostActivity).openAppSettings()
        }
    }
}
