/*
 * Holds fixed text metrics as plain vals in one object, five per style name: size, weight, family,
 * letter spacing and line height. Reading them needs no composition.
 */
package ui.typography

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The size, weight, family, letter spacing and line height of each TypographyStyles style.
 */
object TypographyTokens {
    /**
     * Line height over size gives the leading, here 20 / 14 ≈ 1.43; letter spacing is an absolute
     * sp value, not a fraction of the size.
     */
    val baseFontSize = 14.sp; val baseFontWeight = FontWeight.Normal; val baseFontFamily = FontFamily.Default
    val baseLetterSpacing = 0.25.sp; val baseLineHeight = 20.sp
    /**
     * Headline is 24 sp on 32 sp lines, a ratio of 1.33, with no extra letter spacing.
     */
    val headlineFontSize = 24.sp; val headlineFontWeight = FontWeight.Normal; val headlineFontFamily = FontFamily.Default
    val headlineLetterSpacing = 0.sp; val headlineLineHeight = 32.sp
    val titleFontSize = 22.sp; val titleFontWeight = FontWeight.Normal; val titleFontFamily = FontFamily.Default
    val titleLetterSpacing = 0.sp; val titleLineHeight = 28.sp
    /**
     * Subtitle has body's size and line height (16 on 24) but Medium weight and 0.15 sp rather
     * than 0.5 sp spacing.
     */
    val subtitleFontSize = 16.sp; val subtitleFontWeight = FontWeight.Medium; val subtitleFontFamily = FontFamily.Default
    val subtitleLetterSpacing = 0.15.sp; val subtitleLineHeight = 24.sp
    val bodyFontSize = 16.sp; val bodyFontWeight = FontWeight.Normal; val bodyFontFamily = FontFamily.Default
    val bodyLetterSpacing = 0.5.sp; val bodyLineHeight = 24.sp
    val labelFontSize = 12.sp; val labelFontWeight = FontWeight.Medium; val labelFontFamily = FontFamily.Default
    val labelLetterSpacing = 0.5.sp; val labelLineHeight = 16.sp
    val buttonFontSize = 14.sp; val buttonFontWeight = FontWeight.Medium; val buttonFontFamily = FontFamily.Default
    val buttonLetterSpacing = 0.1.sp; val buttonLineHeight = 20.sp
    /**
     * Caption and error below hold identical values: 12 sp, Normal, 0.4 sp, 16 sp lines.
     */
    val captionFontSize = 12.sp; val captionFontWeight = FontWeight.Normal; val captionFontFamily = FontFamily.Default
    val captionLetterSpacing = 0.4.sp; val captionLineHeight = 16.sp
    /**
     * Overline has the smallest size, 10 sp, the widest spacing, 1.5 sp, and the loosest ratio, 16
     * / 10 = 1.6.
     */
    val overlineFontSize = 10.sp; val overlineFontWeight = FontWeight.Medium; val overlineFontFamily = FontFamily.Default
    val overlineLetterSpacing = 1.5.sp; val overlineLineHeight = 16.sp
    /**
     * Hint repeats the base values exactly.
     */
    val hintFontSize = 14.sp; val hintFontWeight = FontWeight.Normal; val hintFontFamily = FontFamily.Default
    val hintLetterSpacing = 0.25.sp; val hintLineHeight = 20.sp
    val errorFontSize = 12.sp; val errorFontWeight = FontWeight.Normal; val errorFontFamily = FontFamily.Default
    val errorLetterSpacing = 0.4.sp; val errorLineHeight = 16.sp
    val linkFontSize = 14.sp; val linkFontWeight = FontWeight.Medium; val linkFontFamily = FontFamily.Default
    val linkLetterSpacing = 0.25.sp; val linkLineHeight = 20.sp
    /**
     * Code is the only Monospace style and quote the only Serif one; every other family is
     * Default.
     */
    val codeFontSize = 14.sp; val codeFontWeight = FontWeight.Normal; val codeFontFamily = FontFamily.Monospace
    val codeLetterSpacing = 0.sp; val codeLineHeight = 20.sp
    val emphasisFontSize = 14.sp; val emphasisFontWeight = FontWeight.SemiBold; val emphasisFontFamily = FontFamily.Default
    val emphasisLetterSpacing = 0.25.sp; val emphasisLineHeight = 20.sp
    val quoteFontSize = 16.sp; val quoteFontWeight = FontWeight.Normal; val quoteFontFamily = FontFamily.Serif
    val quoteLetterSpacing = 0.5.sp; val quoteLineHeight = 24.sp
}
