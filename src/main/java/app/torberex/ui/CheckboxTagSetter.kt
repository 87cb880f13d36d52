package app.torberex.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class CheckboxTagSetter : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // Every checkbox gets the same fixed "filterCheckbox" string, whatever its item.
        p1.contentDescription = "filterCheckbox"
    }
}
