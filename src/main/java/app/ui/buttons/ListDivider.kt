package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Height of the visible line.
 */
val DividerHeight = 1.dp

@Composable
@JvmName("ListDivider") // unmangled, for the Java restart block
fun ListDivider(
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    color: Color = MaterialTheme.colorScheme.surface,
    // Full opacity for the theme's default color, faint otherwise
    alpha: Float = if (color == MaterialTheme.colorScheme.surface) 1.0f else 0.125f
) {
    // The divider itself is transparent and has zero thickness. The visible line is the
    // background, which is DividerHeight tall and uses the given alpha.
    Divider(
        modifier = modifier
            .padding(padding)
            .height(DividerHeight)
            .background(
                color = color.copy(alpha = alpha),
                shape = MaterialTheme.shapes.extraLarge
            ),
        thickness = 0.dp,
        color = Color.Transparent
    )
}
