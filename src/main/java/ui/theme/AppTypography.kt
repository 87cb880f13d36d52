/*
 * Defines the app's Material3 Typography: each style is the library default copied with the Inter
 * family, and most also get a new size and weight, sometimes with a line height. The three public
 * ways to read it, current, the typography property and invoke, all end in typography(composer).
 * That function rebuilds all fifteen styles inside one replaceable group on every call.
 */
package ui.theme
import androidx.compose.runtime.*

import com.brisato.commercial_drivers.android.R
import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.sp

object AppTypography {

    /**
     * Each Inter font resource is paired with the FontWeight it is registered under.
     */
    val fontFamily = FontFamily(
        listOf<Font>(
            Font(R.font.inter_regular, FontWeight.Normal),
            Font(R.font.inter_semibold, FontWeight.SemiBold),
            Font(R.font.inter_medium, FontWeight.Medium)
        )
    )

    /**
     * Created once, on first use of the object; typography() only copies from it, so these
     * defaults stay unchanged.
     */
    val defaultTypography = Typography()

    /** The app typography, for hand-driven callers. */
    fun current(composer: Composer): Typography = typography(composer)

    /** The app typography, for @Composable callers. */
    val typography: Typography
        /**
         * Each read builds a new Typography, so reading it several times in one composition builds
         * it several times.
         */
        @Composable get() = typography(currentComposer)

    /**
     * Lets a composable write AppTypography() to get the same result.
     */
    @Composable
    operator fun invoke(): Typography = typography(currentComposer)

    // Default text styles with the app font; each copy sets only the fields it changes
    fun typography(composer: Composer): Typography {
        // The styles are rebuilt on every call. Keep this keyed call and composer.endReplaceableGroup() paired.
        composer.startReplaceableGroup(-1804241301)
        // Styles given a fontSize but no lineHeight keep the copied line height, so headlineMedium
        // moves to 24sp while its line height stays at the default.
        val base = defaultTypography
        val displayLarge = base.displayLarge.copy(fontFamily = fontFamily)
        val displayMedium = base.displayMedium.copy(fontFamily = fontFamily)
        val displaySmall = base.displaySmall.copy(fontFamily = fontFamily)
        val headlineLarge = base.headlineLarge.copy(fontSize = 26.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 34.sp)
        val headlineMedium = base.headlineMedium.copy(fontSize = 24.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
        val headlineSmall = base.headlineSmall.copy(fontSize = 22.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily)
        // titleLarge shares the 22sp size of headlineSmall and differs only in its Medium weight;
        // titleMedium and titleSmall likewise share 18sp over 26sp and differ only in weight.
        val titleLarge = base.titleLarge.copy(fontSize = 22.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily)
        val titleMedium = base.titleMedium.copy(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 26.sp)
        val titleSmall = base.titleSmall.copy(fontSize = 18.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 26.sp)
        val bodyLarge = base.bodyLarge.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 20.sp)
        val bodyMedium = base.bodyMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily)
        val bodySmall = base.bodySmall.copy(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, lineHeight = 18.sp)
        val labelLarge = base.labelLarge.copy(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, lineHeight = 18.sp)
        val labelMedium = base.labelMedium.copy(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = fontFamily)
        val labelSmall = base.labelSmall.copy(fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
        // The styles are passed by position in the constructor's order, displayLarge through
        // labelSmall, so swapping two arguments swaps those roles with no compile error.
        val typography = Typography(
            displayLarge,
            displayMedium,
            displaySmall,
            headlineLarge,
            headlineMedium,
            headlineSmall,
            titleLarge,
            titleMedium,
            titleSmall,
            bodyLarge,
            bodyMedium,
            bodySmall,
            labelLarge,
            labelMedium,
            labelSmall
        )
        composer.endReplaceableGroup()
        return typography
    }
}
