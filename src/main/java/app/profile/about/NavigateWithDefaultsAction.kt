/*
 * Packs the fragment's privacy-splash navigation into a no-argument function that
 * DelayedNavigation can post.
 */
package app.profile.about

import app.ui.util.navigateToPrivacySplash
import com.brisato.commercial_drivers.android.ui.profile.about.AboutFragment

class NavigateWithDefaultsAction(
    private val fragment: AboutFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToPrivacySplash()
    }
}
