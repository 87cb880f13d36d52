/*
 * Small building blocks for route lists. Divider forwards to AppDivider with zero padding and the
 * caller's color. Label draws its text centred in a circle filled with the theme's primary color
 * and sized by the theme's icon size.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import components.AppDivider
import ui.theme.AppColors
import ui.theme.LocalDimensions

/** A list's divider line (AppDivider without padding). */
@Composable
fun Divider(modifier: Modifier = Modifier, color: Color) = AppDivider(modifier, PaddingValues(0.dp), color)

/** A stop's letter in a filled circle (A, B, …), tagged for tests. */
@Composable
fun Label(text: String, tag: String) {
    // The tag is used as both the test tag and the content description, so tests and accessibility
    // services read the same string.
    Box(
        modifier = Modifier.size(LocalDimensions.current.iconSize).background(AppColors.primary, CircleShape)
            .testTag(tag).semantics { contentDescription = tag },
        contentAlignment = Alignment.Center
    ) {
        // White text on the primary fill; the Box's Center alignment places it in the middle of
        // the circle.
        Text(text = text, color = Color.White, style = MaterialTheme.typography.labelSmall)
    }
}
