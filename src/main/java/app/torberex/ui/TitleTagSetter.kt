/*
 * Sets the node's contentDescription to the title passed at construction, without changing it.
 */
package app.torberex.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class TitleTagSetter(private val title: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = title
    }
}
