package com.brisato.commercial_drivers.android.ui.profile.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cyredex.ReceiptMessage

/**
 * Unlike the field rows, this row takes its text directly from the caller.
 */
internal fun TextItem(
    text: String,
    labelResId: Int,
): @Composable LazyItemScope.() -> Unit = {
    ReceiptMessage(null, text = text, labelResId = labelResId)
}
