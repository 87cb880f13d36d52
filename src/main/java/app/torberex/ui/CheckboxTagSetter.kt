/*
 * Sets the fixed contentDescription "filterCheckbox" on whatever semantics receiver this setter is
 * applied to.
 */
package app.torberex.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class CheckboxTagSetter : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "filterCheckbox"
    }
}
