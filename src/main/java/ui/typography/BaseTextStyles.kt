package ui.typography

import platform.PlatformStyleDefaults
import style.LineHeightStyle
import text.TextStyle

/**
 * All the TypographyStyles read baseStyle, so this object is set up before any of them.
 */
object BaseTextStyles {

    /**
     * Default text style with the platform style and the line height style set.
     * The styles in TypographyStyles are copies of it.
     */
    val baseStyle = TextStyle.Default.copy(
        platformStyle = PlatformStyleDefaults.platformStyle,
        lineHeightStyle = LineHeightStyle(0, LineHeightStyle.Mode.Default)
    )
}
