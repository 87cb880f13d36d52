@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package ui.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.material3.tokens.DefaultTextStyle

/**
 * All the TypographyStyles read baseStyle, so this object is set up before any of them.
 */
object BaseTextStyles {

    /**
     * Default text style with the platform style and the line height style set.
     * The styles in TypographyStyles are copies of it.
     */
    val baseStyle = TextStyle.Default.copy(
        platformStyle = DefaultTextStyle.platformStyle,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
    )
}
