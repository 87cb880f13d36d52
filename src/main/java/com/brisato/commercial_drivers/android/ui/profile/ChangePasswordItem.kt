/*
 * Builds the change-password row of the profile list. On click it presents the change_password
 * page with a User.GoBackPage model, but only while the fragment is attached.
 */
package com.brisato.commercial_drivers.android.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.brisato.commercial_drivers.android.R
import kotlinx.coroutines.launch
import profile.ProfileActionRow

internal fun ChangePasswordItem(fragment: ProfileFragment): @Composable LazyItemScope.() -> Unit = {
    ProfileActionRow(
        title = stringResource(R.string.ems_60_chgpw_title),
        navPage = "change_password"
    ) {
        // When the fragment has no context (detached), the click does nothing and no coroutine is
        // launched.
        fragment.context?.let {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.navManager
                    .present("change_password", User.GoBackPage())?.onPostCreate()
            }
        }
    }
}
