/*
 * Semantics callback that writes the stored description into a Compose semantics block.
 * UppercaseLabel builds one with kind 0 and passes it to Modifier.semantics.
 */
package app.ui.buttons

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ContentDescriptionSemantics(
    private val contentDescription: String,
    private val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> semantics.contentDescription = contentDescription
            else -> semantics.contentDescription = contentDescription
        }
    }
}
