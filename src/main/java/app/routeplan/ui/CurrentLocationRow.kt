/*
 * Holds a fixed composable row with the current-location icon followed by the localized
 * current-location label. The row is stored as a lambda value rather than a parameterized
 * composable, so every caller gets the same content. All spacing comes from LocalDimensions, so
 * the row follows the dimension set that the composition provides.
 */
package app.routeplan.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import ui.theme.AppColors
import ui.theme.AppTypography
import ui.theme.LocalDimensions
import com.brisato.commercial_drivers.android.R

internal object CurrentLocationRow {
  public val rowContent: @Composable () -> Unit = {
    Row(modifier = Modifier.padding(horizontal = LocalDimensions.current.medium, vertical = LocalDimensions.current.itemSpacing),
          horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.itemSpacing)) {
      // Color.Unspecified leaves the drawable's own colors untinted.
      Icon(painter = painterResource(R.drawable.ic_current_location), contentDescription = "iconCurrentLocation",
            modifier = Modifier, tint = Color.Unspecified)
      // The label's start padding adds to the row's itemSpacing gap, so icon and text sit further
      // apart than the arrangement alone would place them.
      Text(text = stringResource(R.string.current_location),
            modifier = Modifier.testTag("textCurrentLocationBody").semantics() {
              testTag = "textCurrentLocationBody"
            }.padding(start = LocalDimensions.current.small),
            style = AppTypography.typography.bodySmall.copy(color = AppColors.primary))
    }
  }
}
