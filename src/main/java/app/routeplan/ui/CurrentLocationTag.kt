/*
 * Semantics block that sets the test tag "textCurrentLocation" on the node it is applied to.
 */
package app.routeplan.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class CurrentLocationTag : Function1<SemanticsPropertyReceiver, Unit> {
  public override fun invoke(semantics: SemanticsPropertyReceiver) {
    semantics.testTag = "textCurrentLocation"
  }
}
