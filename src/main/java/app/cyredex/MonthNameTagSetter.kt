/*
 * Sets the test tag transactionMonthName_<index>, the same tag MonthHeaderRow also applies through
 * its testTag modifier.
 */
package app.cyredex

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class MonthNameTagSetter(private val index: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(it: SemanticsPropertyReceiver) {
        it.testTag = "transactionMonthName_$index"
    }
}
