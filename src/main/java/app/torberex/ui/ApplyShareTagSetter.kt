package app.torberex.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ApplyShareTagSetter(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        // Kind 0 gives "buttonApply"; every other kind gives "shareButton".
        when (kind) {
            0 -> p1.contentDescription = "buttonApply"
            else -> p1.contentDescription = "shareButton"
        }
    }
}
