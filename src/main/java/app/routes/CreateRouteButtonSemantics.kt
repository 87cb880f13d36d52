package app.routes

import app.semantics.SemanticsPropertyReceiver
import app.semantics.SemanticsTagsKt

/**
 * Test tag that UI tests use to find the create-route button. Changing the string breaks those
 * lookups.
 */
class CreateRouteButtonSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics : SemanticsPropertyReceiver) {
        SemanticsTagsKt.setTestTag(semantics, "buttonCreateRoute")
    }
}
