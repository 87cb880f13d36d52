/*
 * Material3 Shapes passed by position, extraSmall through extraLarge, rounding all corners with
 * radii of 4, 8, 16, 24 and 32dp.
 */
package ui.theme

import androidx.compose.material3.Shapes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object CornerShapes {
    val cornerShapes = Shapes(
        RoundedCornerShape(4.dp),
        RoundedCornerShape(8.dp),
        RoundedCornerShape(16.dp),
        RoundedCornerShape(24.dp),
        RoundedCornerShape(32.dp)
    )
}
