package app.cyredex

import B0.A_2
import B0.x_2

/**
 * Semantics block for the empty-state text, passing the noTransactionText tag.
 */
class NoTransactionSemantics : kotlin.Function1<A_2, kotlin.Unit> {
    override fun invoke(semantics: A_2) {
        x_2.d(semantics, "noTransactionText")
    }
}
