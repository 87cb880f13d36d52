package app.routes

import app.semantics.SemanticsPropertyReceiver
import app.semantics.SemanticsTagsKt

/**
 * Test tag for the no-saved-routes title. Tests match this exact string.
 */
class NoSavedRoutesTitleSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics : SemanticsPropertyReceiver) {
        SemanticsTagsKt.setTestTag(semantics, "titleNoSavedRoutes")
    }
}
