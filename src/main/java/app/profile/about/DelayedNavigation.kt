/*
 * Defers the About fragment's privacy-splash navigation by posting it through the postDelayed
 * helper.
 */
package app.profile.about

import app.ui.util.postDelayed
import com.brisato.commercial_drivers.android.ui.profile.about.AboutFragment

/**
 * Runs [NavigateWithDefaultsAction] after a 500 ms delay.
 */
class DelayedNavigation(
    private val fragment: AboutFragment,
) : () -> Unit {
    override fun invoke() {
        postDelayed(500L, NavigateWithDefaultsAction(fragment))
    }
}
