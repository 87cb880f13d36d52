/*
 * Builds the sign-out section of the profile list. Its action resets the fragment's userViewModel
 * and then sets the navigation root to the login page.
 */
package com.brisato.commercial_drivers.android.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import app.errors.AppActivity as HostActivity
import kotlinx.coroutines.launch
import profile.SignOutSection

internal fun SignOutItem(
    fragment: ProfileFragment,
    context: HostActivity
): @Composable LazyItemScope.() -> Unit = {
    SignOutSection {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Reset runs first in the same coroutine, so the login root is set only after reset
            // returns.
            fragment.userViewModel.reset()
            fragment.navManager.setRoot(
                NavContent(
                    page = "login",
                    model = User.ProfileToLoginPage()
                )
            )?.onPostCreate()
        }
    }
}
