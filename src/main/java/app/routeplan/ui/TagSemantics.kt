/*
 * Reusable semantics block that writes the tag given at construction as the node's test tag.
 */
package app.routeplan.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class TagSemantics(
  private val tag: String,
) : Function1<SemanticsPropertyReceiver, Unit> {
  public override fun invoke(semantics: SemanticsPropertyReceiver) {
    semantics.testTag = tag
  }
}
