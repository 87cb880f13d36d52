/*
 * Builds a lazy-list item that shows the fragment argument "TX_PRODUCT" in a receipt field row
 * under the product label.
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
internal fun ProductItem(
    fragment: CyreDexReceiptFragment,
): @Composable LazyItemScope.() -> Unit = {
    ReceiptFieldRow(
        label = stringResource(R.string.product),
        value = fragment.arguments?.getString("TX_PRODUCT").toString(),
        testTag = "product",
    )
}
