/*
 * Sets the semantics test tag dateText_<index>, so tests can find each date text by its position
 * in the list.
 */
package app.cyredex

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class DateTextTagSetter(private val index: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(it: SemanticsPropertyReceiver) {
        it.testTag = "dateText_$index"
    }
}
