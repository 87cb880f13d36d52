/*
 * Sets a node's content description to noTransactionText, the same string used as the
 * empty-receipts test tag.
 */
package app.cyredex

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class NoTransactionSemantics : kotlin.Function1<SemanticsPropertyReceiver, kotlin.Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "noTransactionText"
    }
}
