package app.routes

import app.semantics.SemanticsPropertyReceiver
import app.semantics.SemanticsTagsKt

/**
 * Sets the same tag as CreateRouteButtonSemantics. Both must change together for test lookups to
 * keep matching.
 */
internal class CreateRouteButtonSemanticsCopy : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics : SemanticsPropertyReceiver) {
        SemanticsTagsKt.setTestTag(semantics, "buttonCreateRoute")
    }
}
