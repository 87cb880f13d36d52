/*
 * Wraps EmptyReceipts(null) as a LazyItemScope content lambda so it can be added with
 * LazyListScope.item.
 */
package app.cyredex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ReceiptPlaceholderComposables {
    val placeholderItem: @Composable LazyItemScope.() -> Unit = { EmptyReceipts(null) }
}
