package app.routes

import app.semantics.SemanticsPropertyReceiver
import app.semantics.SemanticsTagsKt

/**
 * The tag includes the row index, so index 2 gives textSavedRoutePlanTitle2 and each row's title
 * is separately addressable.
 */
class SavedRoutePlanTitleSemantics(private val index : Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics : SemanticsPropertyReceiver) {
        SemanticsTagsKt.setTestTag(semantics, "textSavedRoutePlanTitle$index")
    }
}
