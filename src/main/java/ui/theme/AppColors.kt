/*
 * Builds the app's Material3 light ColorScheme and a set of separate Color and packed Long values
 * that screens read directly. Properties with initializers run first, in the order written, and
 * then the init block, which must assign each of the ten vals declared without one before the
 * object is ready. ThemedContent hands colors to MaterialTheme for every ThemeMode, so this scheme
 * is the only palette that reaches it.
 */
package ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

object AppColors {

    /**
     * Assigned once in init from lightColorScheme, so every read returns the same ColorScheme
     * instance.
     */
    val colors: ColorScheme
    val backgroundLight: Color
    val white: Color
    val black: Color
    val outline: Color
    val secondary: Color
    val tertiary: Color
    val surfaceVariant: Color
    val onSurface: Color
    val error: Color

    // Colors read by the screens; placeholder values that tell the roles apart
    val titleFont: Color = Color(4281545523L)
    val primary: Color = Color(4280391411L)
    val text: Color = Color(4279505940L)
    val divider: Color = Color(4292269782L)
    val accent: Color = Color(4294944550L)
    val backgroundColor: Color = Color(4294967295L)

    // Packed Color values (Color.value) for the hand-driven composables
    val primaryText: Long = Color(0xFF141414).value.toLong()
    /**
     * Like primaryText, each of these holds the packed bits of Color.value, not the ARGB int from
     * toArgb(), so a reader must rebuild the colour with Color(value.toULong()) rather than
     * Color(int).
     */
    val secondaryText: Long = Color(0xFF666666).value.toLong()
    val screenBackground: Long = Color(0xFFF5F5F5).value.toLong()
    val dividerColor: Long = Color(0xFFD6D6D6).value.toLong()
    val cardBackground: Long = Color(0xFFFFFFFF).value.toLong()

    init {
        // The arguments to lightColorScheme below are named. Renaming them moves each colour into
        // another slot, and onPrimaryColor fills four of the slots.
        val primaryColor = Color(4293132331L)
        val onPrimaryColor = Color.White
        val primaryContainerColor = Color(4284900966L)
        val secondaryColor = Color.Black
        val onSecondaryColor = Color(4294309365L)
        val secondaryContainerColor = Color(4281545523L)
        val onSecondaryContainerColor = Color(4294309365L)
        val tertiaryColor = Color(4281545523L)
        val onTertiaryColor = Color(4293132331L)
        // This local shadows the backgroundColor property, so the scheme's outline slot gets this
        // value, not the property's.
        val backgroundColor = Color(4291940817L)
        // Every parameter not named below is left at the library default value
        colors = lightColorScheme(
            primary = primaryColor,
            onPrimary = onPrimaryColor,
            secondary = primaryContainerColor,
            onSecondary = onPrimaryColor,
            background = onPrimaryColor,
            onBackground = secondaryColor,
            surface = onSecondaryColor,
            onSurface = secondaryContainerColor,
            surfaceVariant = onSecondaryContainerColor,
            onSurfaceVariant = tertiaryColor,
            surfaceTint = onTertiaryColor,
            error = Color(4281545523L),
            onError = onPrimaryColor,
            outline = backgroundColor
        )
        Color(4293132331L)
        Color(4290624957L)
        Color(4279374354L)
        Color(4280558628L)
        Color(4280163870L)
        Color(4290624957L)
        Color(4289724448L)
        M.c_2.a
        // Same value as the scheme's primary slot.
        backgroundLight = Color(4293132331L)
        Color(4278190080L)
        white = Color(4294967295L)
        Color(4294309365L)
        Color(4279573575L)
        Color(4278849059L)
        Color(4292726214L)
        Color(4286611584L)
        Color(4294396934L)
        Color(4284466478L)
        Color(4282740712L)
        Color(4288548635L)
        Color(4279213602L)
        Color(4294944550L)
        Color(4294960486L)
        black = Color(4278190080L)
        Color(4279834905L)
        // The properties named after scheme roles do not mirror the scheme: outline here equals
        // the scheme's error value, and error below equals the value the scheme puts in surface
        // and surfaceVariant.
        outline = Color(4281545523L)
        secondary = Color(4284900966L)
        tertiary = Color(4288256409L)
        surfaceVariant = Color(4291611852L)
        Color(4292269782L)
        onSurface = Color(4293651435L)
        error = Color(4294309365L)
        Color(4294967295L)
        Color(4293388263L)
        Color(4291611852L)
        Color(4288256409L)
        Color(4284900966L)
        Color(4281545523L)
        Color(4280887593L)
        Color(4279505940L)
        Color(4278848010L)
    }
}
