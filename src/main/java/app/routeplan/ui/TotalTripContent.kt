/*
 * Renders the total trip row: a localized label followed by a duration string that the caller has
 * already formatted. Both texts are tagged for tests. This class does no formatting and only lays
 * the values out, with medium horizontal and large vertical padding on the row.
 */
package app.routeplan.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import ui.theme.AppColors
import ui.theme.AppTypography
import ui.theme.LocalDimensions
import com.brisato.commercial_drivers.android.R

internal class TotalTripContent(
  private val value: String,
) {
  @Composable
  public operator fun invoke() {
    // Modifiers are immutable, so each chain built from this plain Modifier starts fresh. The
    // row's padding does not carry over into the two texts.
    val modifier = Modifier
    Row(modifier = modifier.padding(horizontal = LocalDimensions.current.medium, vertical = LocalDimensions.current.large)) {
      Text(text = stringResource(R.string.total_trip),
            modifier = modifier.testTag("textTotalTrip").semantics() {
              testTag = "textTotalTrip"
            },
            style = AppTypography.typography.labelLarge.copy(color = AppColors.secondary))
      // The value text gets small start padding to separate it from the label, since the Row sets
      // no arrangement spacing.
      Text(text = value,
            modifier = modifier.testTag("textTotalTripValue").semantics() {
              testTag = "textTotalTripValue"
            }.padding(start = LocalDimensions.current.small),
            style = AppTypography.typography.bodySmall.copy(color = AppColors.secondary))
    }
  }
}
