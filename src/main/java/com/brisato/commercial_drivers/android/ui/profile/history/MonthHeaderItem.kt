/*
 * Builds a lazy-list item that draws a month header from the given title and index, passing null
 * as the first argument.
 */
package com.brisato.commercial_drivers.android.ui.profile.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cyredex.MonthHeader

internal fun MonthHeaderItem(
    title: String,
    index: Int,
): @Composable LazyItemScope.() -> Unit = {
    MonthHeader(null, title = title, index = index)
}
