/*
 * Supplies a lazy-list row for a receipt that labels the card number as its last four digits and
 * takes the value from the fragment's TX_CARD_NUMBER argument.
 */
package com.brisato.commercial_drivers.android.ui.profile.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.cyredex.ReceiptFieldRow
import com.brisato.commercial_drivers.android.R

internal fun CardNumberItem(
    fragment: CyreDexReceiptFragment
): @Composable LazyItemScope.() -> Unit = {
    ReceiptFieldRow(
        stringResource(R.string.last_four_digits_card_number),
        fragment.arguments?.getString("TX_CARD_NUMBER").toString(),
        "cardNo",
    )
}
