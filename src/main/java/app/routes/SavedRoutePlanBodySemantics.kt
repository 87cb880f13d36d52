/*
 * Tags a plan body with its index, so index 2 gets "textSavedRoutePlanBody2" for UI tests.
 */
package app.routes

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class SavedRoutePlanBodySemantics(private val index : Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics : SemanticsPropertyReceiver) {
        semantics.testTag = "textSavedRoutePlanBody$index"
    }
}
