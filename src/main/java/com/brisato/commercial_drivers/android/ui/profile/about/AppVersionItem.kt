/*
 * Renders a lazy-list row whose label is the given version text, tagged "app_version", with the
 * arrow turned off and no click action passed.
 */
package com.brisato.commercial_drivers.android.ui.profile.about

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.profile.ui.ProfileActionRow

/**
 * Implements the composable item-content function type, so an instance can be passed wherever a
 * lazy item lambda is expected.
 */
class AppVersionItem(
    private val version: String
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        with(lazyItemScope) {
            ProfileActionRow(
                labelTitle = version,
                contentTag = "app_version",
                showArrow = false
            )

        }
    }
}
