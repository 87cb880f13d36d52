/*
 * Builds the About row of the profile list as a composable lambda whose click handler presents the
 * about page through the fragment's navManager.
 */
package com.brisato.commercial_drivers.android.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.brisato.commercial_drivers.android.R
import kotlinx.coroutines.launch
import profile.ProfileActionRow

internal fun AboutItem(fragment: ProfileFragment): @Composable LazyItemScope.() -> Unit = {
    ProfileActionRow(
        title = stringResource(R.string.about),
        navPage = "about"
    ) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // onPostCreate runs only if present returns a non-null result.
            fragment.navManager
                .present("about")?.onPostCreate()
        }
    }
}
