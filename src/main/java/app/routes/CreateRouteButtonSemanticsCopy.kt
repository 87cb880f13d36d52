/*
 * Internal variant that sets the same "buttonCreateRoute" test tag as CreateRouteButtonSemantics
 * on the semantics node.
 */
package app.routes

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class CreateRouteButtonSemanticsCopy : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics : SemanticsPropertyReceiver) {
        semantics.testTag = "buttonCreateRoute"
    }
}
