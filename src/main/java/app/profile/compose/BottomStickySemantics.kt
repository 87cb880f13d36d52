/*
 * Semantics block that sets the receiver node's contentDescription to one fixed string for every
 * node it is applied to.
 */
package app.profile.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class BottomStickySemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "bottomStickyText"
    }
}
