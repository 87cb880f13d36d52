/*
 * Sets a test tag made by appending ValueText to the name; card gives cardValueText, which pairs
 * with the NameTextTagSetter tag.
 */
package app.cyredex

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class ValueTextTagSetter(private val name: String) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(it: SemanticsPropertyReceiver) {
        it.testTag = "${name}ValueText"
    }
}
