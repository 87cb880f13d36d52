/*
 * Builds a lazy-list item that shows the given date string as is in a receipt field row, under the
 * date label, with test tag "date".
 */
package com.brisato.commercial_drivers.android.ui.profile.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brisato.commercial_drivers.android.R
import app.cyredex.ReceiptFieldRow

internal fun DateItem(date: String): @Composable LazyItemScope.() -> Unit = {
    ReceiptFieldRow(
        label = stringResource(R.string.date),
        value = date,
        testTag = "date",
    )
}
