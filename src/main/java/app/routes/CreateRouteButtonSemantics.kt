/*
 * Sets the Compose test tag "buttonCreateRoute" on the receiving semantics node, so UI tests can
 * find it.
 */
package app.routes

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class CreateRouteButtonSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics : SemanticsPropertyReceiver) {
        semantics.testTag = "buttonCreateRoute"
    }
}
