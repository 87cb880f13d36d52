package app.routes

import app.semantics.SemanticsPropertyReceiver
import app.semantics.SemanticsTagsKt

/**
 * Index 0 gives textSavedRoutePlanBody0. Tags stay distinct only while row indices differ.
 */
class SavedRoutePlanBodySemantics(private val index : Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics : SemanticsPropertyReceiver) {
        SemanticsTagsKt.setTestTag(semantics, "textSavedRoutePlanBody$index")
    }
}
