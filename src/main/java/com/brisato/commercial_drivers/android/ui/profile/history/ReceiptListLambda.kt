/*
 * Builds the per-index item lambda for the receipt history list. Each call draws the receipt at
 * that index, followed by a divider inset at the start by the medium dimension.
 */
package com.brisato.commercial_drivers.android.ui.profile.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.brisato.commercial_drivers.android.service.ReceiptResult
import app.ui.buttons.ListDivider
import app.cyredex.ReceiptClickNavigator
import app.cyredex.ReceiptItem
import ui.theme.DimensionsDefaults

internal fun ReceiptListLambda(
    receipts: List<*>,
    fragment: FuelTxHistoryFragment,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    Column {
        // Each element is cast to ReceiptResult, so a list that holds anything else throws
        // ClassCastException. remember(fragment) keeps one navigator across recompositions for as
        // long as the fragment stays the same.
        ReceiptItem(
            null,
            index,
            receipt = receipts[index] as ReceiptResult,
            navigator = remember(fragment) { ReceiptClickNavigator(fragment) },
        )

        // Separator between entries, skipped after the last one
        if (index != receipts.lastIndex) {
            ListDivider(padding = PaddingValues(start = DimensionsDefaults.defaultDimensions.medium))
        }
    }
}
