/*
 * Sets contentDescription on a semantics receiver according to kind: 0 gives "buttonClearAll", and
 * any other kind gives "detailText".
 */
package app.torberex.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SemanticsTagSetter(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> semantics.contentDescription = "buttonClearAll"
            else -> semantics.contentDescription = "detailText"
        }
    }
}
