/*
 * Fills the About screen's lazy list with a leading spacer, then app version, legal-privacy and
 * terms items, in that order.
 */
package app.profile.about

import com.brisato.commercial_drivers.android.ui.profile.about.AboutFragment
import com.brisato.commercial_drivers.android.ui.profile.about.AppVersionItem
import com.brisato.commercial_drivers.android.ui.profile.about.LegalPrivacyItem
import com.brisato.commercial_drivers.android.ui.profile.about.TermsConditionsItem
import androidx.compose.foundation.lazy.LazyListScope

class AboutScreenContent(
    private val appVersion: String,
    private val fragment: AboutFragment,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // The spacer has no key, so it is identified by its position; the three later items
            // keep their identity through their string keys.
            item(content = AboutScreenComposables.leadingSpacerItem)

            // Each item creates its wrapper anew on composition and invokes it on the item scope.
            item(
                key = "app_version",
                content = { AppVersionItem(appVersion).invoke(this) },
            )

            item(
                key = "legal_privacy",
                content = { LegalPrivacyItem(fragment).invoke(this) },
            )

            item(
                key = "terms_conditions",
                content = { TermsConditionsItem(fragment).invoke(this) },
            )
        }
    }
}
