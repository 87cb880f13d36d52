/*
 * Renders the legal and privacy row of the About list. It has a localized label, the test tag
 * "legal_privacy", and a click action built from the owning AboutFragment.
 */
package com.brisato.commercial_drivers.android.ui.profile.about

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.profile.about.OpenLegalPrivacyAction
import app.profile.ui.ProfileActionRow
import com.brisato.commercial_drivers.android.R

class LegalPrivacyItem(
    private val fragment: AboutFragment
) : @Composable (LazyItemScope) -> Unit {


    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        with(lazyItemScope) {
            val labelTitle = stringResource(id = R.string.legal_privacy)
            // Keyed on the fragment, so the action survives recomposition and is recreated only
            // for a different fragment.
            val openLegalPrivacy = remember(fragment) { OpenLegalPrivacyAction(fragment) }
            ProfileActionRow(
                labelTitle = labelTitle,
                contentTag = "legal_privacy",
                onClickAction = openLegalPrivacy
            )
        }
    }
}
