/*
 * Sets a test tag made by appending NameText to the given name; for example, card gives
 * cardNameText.
 */
package app.cyredex

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class NameTextTagSetter(private val name: String) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(it: SemanticsPropertyReceiver) {
        it.testTag = "${name}NameText"
    }
}
