/*
 * Builds the Get help row of the profile list as a composable lambda whose click presents the
 * get_help page from a coroutine.
 */
package com.brisato.commercial_drivers.android.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.brisato.commercial_drivers.android.R
import kotlinx.coroutines.launch
import profile.ProfileActionRow

internal fun GetHelpItem(fragment: ProfileFragment): @Composable LazyItemScope.() -> Unit = {
    ProfileActionRow(
        title = stringResource(R.string.get_help),
        navPage = "get_help"
    ) {
        // The launch is cancelled along with the fragment's view, and onPostCreate is skipped when
        // present returns null.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.navManager.present("get_help")?.onPostCreate()
        }
    }
}
