// Stands for androidx.compose.ui.semantics under the readable package name app.semantics:
// SemanticsPropertyReceiver and the testTag setter (SemanticsTagsKt.setTestTag).
package app.semantics

import androidx.compose.ui.semantics.testTag

typealias SemanticsPropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsTagsKt {
    @JvmStatic fun setTestTag(receiver: SemanticsPropertyReceiver, tag: String) { receiver.testTag = tag }
}
