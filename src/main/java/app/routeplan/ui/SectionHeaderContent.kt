/*
 * Renders a section title as upper-cased small text in the secondary color, tagged for tests with
 * the given tag. The caller's modifier is the base of the chain, and the padding is added after
 * it.
 */
package app.routeplan.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import ui.theme.AppColors
import ui.theme.AppTypography
import ui.theme.LocalDimensions

internal class SectionHeaderContent(
  private val modifier: Modifier,
  private val tag: String,
  private val text: String,
) {
  @Composable
  public operator fun invoke() {
    Text(text = text.uppercase(),
          modifier = modifier.testTag(tag).semantics() {
            testTag = tag
          }.padding(horizontal = LocalDimensions.current.medium, vertical = LocalDimensions.current.large),
          style = AppTypography.typography.bodySmall.copy(color = AppColors.secondary))
  }
}
