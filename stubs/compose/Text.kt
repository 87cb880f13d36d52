// Stands for androidx.compose.ui.text pieces under shrunk package names: TextStyle and its copy (D0),
// TextAlign (O0), fonts (I0), VisualTransformation (J0).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "unused")

package D0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit


/**
 * TextStyle.copy with R8's reduced parameter list: color (mask bit 0), fontSize (1), fontWeight (2),
 * fontFamily (5), letterSpacing (7), lineHeight (17); the two trailing slots are always passed null
 * and masked. A set bit keeps the style's own value, as copy's defaults do.
 */
object C_2 {
@JvmStatic fun a(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, lineHeight: Long, unused1: Any?, unused2: Any?, defaults: Int
): TextStyle {
    fun set(bit: Int) = (defaults shr bit) and 1 == 0
    return style.copy(
        color = if (set(0)) Color(color.toULong()) else style.color,
        fontSize = if (set(1)) TextUnit(fontSize) else style.fontSize,
        fontWeight = if (set(2)) fontWeight else style.fontWeight,
        fontFamily = if (set(5)) fontFamily else style.fontFamily,
        letterSpacing = if (set(7)) TextUnit(letterSpacing) else style.letterSpacing,
        lineHeight = if (set(17)) TextUnit(lineHeight) else style.lineHeight,
    )
}
}
