/*
 * Sets the Compose test tag "bodyNoSavedRoutes" on the receiving semantics node for UI tests.
 */
package app.routes

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class NoSavedRoutesBodySemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics : SemanticsPropertyReceiver) {
        semantics.testTag = "bodyNoSavedRoutes"
    }
}
