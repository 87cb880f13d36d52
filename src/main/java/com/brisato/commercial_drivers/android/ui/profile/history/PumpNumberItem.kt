/*
 * Builds a lazy-list item that shows the fragment argument "TX_PUMP_NUMBER" in a receipt field row
 * under the pump number label.
 */
package com.brisato.commercial_drivers.android.ui.profile.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brisato.commercial_drivers.android.R
import app.cyredex.ReceiptFieldRow

/**
 * TimeItem falls back to "". Here, toString() on a null result means that a missing bundle or key
 * shows the text "null".
 */
internal fun PumpNumberItem(
    fragment: CyreDexReceiptFragment,
): @Composable LazyItemScope.() -> Unit = {
    ReceiptFieldRow(
        label = stringResource(R.string.pump_number),
        value = fragment.arguments?.getString("TX_PUMP_NUMBER").toString(),
        testTag = "pumpNo",
    )
}
