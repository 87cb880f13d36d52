/*
 * Builds the replace-card row of the profile list. Its click presents the replace_card page with a
 * User.GoBackPage model from the fragment's view lifecycle scope.
 */
package com.brisato.commercial_drivers.android.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.brisato.commercial_drivers.android.R
import kotlinx.coroutines.launch
import profile.ProfileActionRow

internal fun ReplaceCardItem(fragment: ProfileFragment): @Composable LazyItemScope.() -> Unit = {
    ProfileActionRow(
        title = stringResource(R.string.replace_card),
        navPage = "replace_card"
    ) {
        // A detached fragment has no context, so the click is ignored and nothing is presented.
        fragment.context?.let {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.navManager
                    .present("replace_card", User.GoBackPage())?.onPostCreate()
            }
        }
    }
}
