/*
 * Renders the terms and conditions row of the About list. It has a localized label, the test tag
 * "terms_conditions", a divider, and a click action built from the owning AboutFragment.
 */
package com.brisato.commercial_drivers.android.ui.profile.about

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.profile.about.OpenTermsAction
import app.profile.ui.ProfileActionRow
import com.brisato.commercial_drivers.android.R

class TermsConditionsItem(
    private val fragment: AboutFragment
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        with(lazyItemScope) {
            val labelTitle = stringResource(id = R.string.app_terms_conditions)
            // Keyed on the fragment, so the same action instance is reused across recompositions.
            val openTerms = remember(fragment) { OpenTermsAction(fragment) }
            ProfileActionRow(
                labelTitle = labelTitle,
                contentTag = "terms_conditions",
                hasDivider = true,
                onClickAction = openTerms
            )
        }
    }
}
