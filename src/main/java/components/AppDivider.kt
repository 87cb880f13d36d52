package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.buttons.ListDivider

/**
 * The divider line of the lists: app.ui.buttons.ListDivider under the name these callers use.
 */
@Composable
fun AppDivider(modifier: Modifier = Modifier, padding: PaddingValues, color: Color) =
    ListDivider(modifier, padding, color)

/**
 * AppDivider for hand-driven callers (color as its packed value); bit 8 of [defaults] leaves the
 * alpha at ListDivider's default.
 */
@Suppress("UNCHECKED_CAST")
fun AppDivider(
    modifier: Modifier,
    padding: PaddingValues,
    color: Long,
    alpha: Float,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val divider: @Composable () -> Unit = {
        if (defaults and 8 != 0) {
            ListDivider(modifier, padding, Color(color.toULong()))
        } else {
            ListDivider(modifier, padding, Color(color.toULong()), alpha)
        }
    }
    (divider as (Composer, Int) -> Unit)(composer, 1)
}
