/*
 * Builds a lazy-list item that shows the fragment argument "TX_NUMBER" in a receipt field row
 * under the transaction number label.
 */
package com.brisato.commercial_drivers.android.ui.profile.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brisato.commercial_drivers.android.R
import app.cyredex.ReceiptFieldRow

/**
 * Calling toString() on a null result means that a missing bundle or key shows the text "null",
 * not an empty value.
 */
internal fun TransactionNumberItem(
    fragment: CyreDexReceiptFragment,
): @Composable LazyItemScope.() -> Unit = {
    ReceiptFieldRow(
        label = stringResource(R.string.transaction_number),
        value = fragment.arguments?.getString("TX_NUMBER").toString(),
        testTag = "transactionNo",
    )
}
