// Stands for androidx.compose.ui.draw's Modifier.shadow placed under the app package name app.ui.shadow.o_2
// (R8 dropped shape and clip; bits 3 and 4 of defaults mean the default shadow colours).
package app.ui.shadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.unit.dp

object o_2 {
    @JvmStatic fun a(modifier: Modifier, elevation: Float, ambientColor: Long, spotColor: Long, defaults: Int): Modifier =
        modifier.shadow(
            elevation.dp,
            ambientColor = if (defaults and 8 != 0) DefaultShadowColor else Color(ambientColor.toULong()),
            spotColor = if (defaults and 16 != 0) DefaultShadowColor else Color(spotColor.toULong()),
        )
}
