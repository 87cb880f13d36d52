/*
 * Sets a fixed contentDescription on a Compose semantics receiver and picks the label by kind:
 * kind 0 gives "buttonApply", and every other value gives "shareButton".
 */
package app.torberex.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ApplyShareTagSetter(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> semantics.contentDescription = "buttonApply"
            else -> semantics.contentDescription = "shareButton"
        }
    }
}
