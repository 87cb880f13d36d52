/*
 * Builds fifteen text styles once, when the object is first used, each overlaying five token
 * values on BaseTextStyles.baseStyle. No style reads another, so declaration order does not matter
 * and editing one leaves the rest unchanged.
 */
package ui.typography

/**
 * Text styles derived from BaseTextStyles.baseStyle, each taking its font size, font weight,
 * font family, letter spacing and line height from TypographyTokens.
 */
object TypographyStyles {

    /**
     * Copying baseStyle rather than TextStyle.Default keeps its platform style and its centered,
     * untrimmed line height style in every style below.
     */
    val baseTextStyle = BaseTextStyles.baseStyle.copy(
        fontSize = TypographyTokens.baseFontSize,
        fontWeight = TypographyTokens.baseFontWeight,
        fontFamily = TypographyTokens.baseFontFamily,
        letterSpacing = TypographyTokens.baseLetterSpacing,
        lineHeight = TypographyTokens.baseLineHeight
    )

    /**
     * With center alignment, extra space from a line height taller than the font is split evenly
     * above and below the glyphs.
     */
    val headlineTextStyle = BaseTextStyles.baseStyle.copy(
        fontSize = TypographyTokens.headlineFontSize,
        fontWeight = TypographyTokens.headlineFontWeight,
        fontFamily = TypographyTokens.headlineFontFamily,
        letterSpacing = TypographyTokens.headlineLetterSpacing,
        lineHeight = TypographyTokens.headlineLineHeight
    )

    /**
     * Trim.None keeps that extra space on the top of the first line and the bottom of the last, so
     * titles take the full line height.
     */
    val titleTextStyle = BaseTextStyles.baseStyle.copy(
        fontSize = TypographyTokens.titleFontSize,
        fontWeight = TypographyTokens.titleFontWeight,
        fontFamily = TypographyTokens.titleFontFamily,
        letterSpacing = TypographyTokens.titleLetterSpacing,
        lineHeight = TypographyTokens.titleLineHeight
    )

    /**
     * A lineHeight token in em is a multiple of this style's own fontSize, e.g. 1.5em at 16sp
     * gives 24sp.
     */
    val bodyTextStyle = BaseTextStyles.baseStyle.copy(
        fontSize = TypographyTokens.bodyFontSize,
        fontWeight = TypographyTokens.bodyFontWeight,
        fontFamily = TypographyTokens.bodyFontFamily,
        letterSpacing = TypographyTokens.bodyLetterSpacing,
        lineHeight = TypographyTokens.bodyLineHeight
    )

    val labelTextStyle = BaseTextStyles.baseStyle.copy(
        fontSize = TypographyTokens.labelFontSize,
        fontWeight = TypographyTokens.labelFontWeight,
        fontFamily = TypographyTokens.labelFontFamily,
        letterSpacing = TypographyTokens.labelLetterSpacing,
        lineHeight = TypographyTokens.labelLineHeight
    )

    val captionTextStyle = BaseTextStyles.baseStyle.copy(
        fontSize = TypographyTokens.captionFontSize,
        fontWeight = TypographyTokens.captionFontWeight,
        fontFamily = TypographyTokens.captionFontFamily,
        letterSpacing = TypographyTokens.captionLetterSpacing,
        lineHeight = TypographyTokens.captionLineHeight
    )

    val overlineTextStyle = BaseTextStyles.baseStyle.copy(
        fontSize = TypographyTokens.overlineFontSize,
        fontWeight = TypographyTokens.overlineFontWeight,
        fontFamily = TypographyTokens.overlineFontFamily,
        letterSpacing = TypographyTokens.overlineLetterSpacing,
        lineHeight = TypographyTokens.overlineLineHeight
    )

    /**
     * Subtitle copies baseStyle, not titleTextStyle, so title token changes never reach it.
     */
    val subtitleTextStyle = BaseTextStyles.baseStyle.copy(
        fontSize = TypographyTokens.subtitleFontSize,
        fontWeight = TypographyTokens.subtitleFontWeight,
        fontFamily = TypographyTokens.subtitleFontFamily,
        letterSpacing = TypographyTokens.subtitleLetterSpacing,
        lineHeight = TypographyTokens.subtitleLineHeight
    )

    /**
     * Emphasis takes its weight only from its own token, not from bodyTextStyle or any other style
     * here.
     */
    val emphasisTextStyle = BaseTextStyles.baseStyle.copy(
        fontSize = TypographyTokens.emphasisFontSize,
        fontWeight = TypographyTokens.emphasisFontWeight,
        fontFamily = TypographyTokens.emphasisFontFamily,
        letterSpacing = TypographyTokens.emphasisLetterSpacing,
        lineHeight = TypographyTokens.emphasisLineHeight
    )

    /**
     * A letterSpacing token in em likewise follows this style's fontSize, e.g. 0.1em at 12sp adds
     * 1.2sp between characters.
     */
    val codeTextStyle = BaseTextStyles.baseStyle.copy(
        fontSize = TypographyTokens.codeFontSize,
        fontWeight = TypographyTokens.codeFontWeight,
        fontFamily = TypographyTokens.codeFontFamily,
        letterSpacing = TypographyTokens.codeLetterSpacing,
        lineHeight = TypographyTokens.codeLineHeight
    )

    val linkTextStyle = BaseTextStyles.baseStyle.copy(
        fontSize = TypographyTokens.linkFontSize,
        fontWeight = TypographyTokens.linkFontWeight,
        fontFamily = TypographyTokens.linkFontFamily,
        letterSpacing = TypographyTokens.linkLetterSpacing,
        lineHeight = TypographyTokens.linkLineHeight
    )

    /**
     * Each style here is an immutable TextStyle; callers change one by calling copy on it, which
     * leaves this shared value untouched.
     */
    val quoteTextStyle = BaseTextStyles.baseStyle.copy(
        fontSize = TypographyTokens.quoteFontSize,
        fontWeight = TypographyTokens.quoteFontWeight,
        fontFamily = TypographyTokens.quoteFontFamily,
        letterSpacing = TypographyTokens.quoteLetterSpacing,
        lineHeight = TypographyTokens.quoteLineHeight
    )

    val hintTextStyle = BaseTextStyles.baseStyle.copy(
        fontSize = TypographyTokens.hintFontSize,
        fontWeight = TypographyTokens.hintFontWeight,
        fontFamily = TypographyTokens.hintFontFamily,
        letterSpacing = TypographyTokens.hintLetterSpacing,
        lineHeight = TypographyTokens.hintLineHeight
    )

    /**
     * Error sets no color here; like every style, its color comes from TextStyle.Default through
     * baseStyle.
     */
    val errorTextStyle = BaseTextStyles.baseStyle.copy(
        fontSize = TypographyTokens.errorFontSize,
        fontWeight = TypographyTokens.errorFontWeight,
        fontFamily = TypographyTokens.errorFontFamily,
        letterSpacing = TypographyTokens.errorLetterSpacing,
        lineHeight = TypographyTokens.errorLineHeight
    )

    /**
     * Leaving one of the five arguments out keeps the base value, which for fontSize is
     * TextUnit.Unspecified from TextStyle.Default.
     */
    val buttonTextStyle = BaseTextStyles.baseStyle.copy(
        fontSize = TypographyTokens.buttonFontSize,
        fontWeight = TypographyTokens.buttonFontWeight,
        fontFamily = TypographyTokens.buttonFontFamily,
        letterSpacing = TypographyTokens.buttonLetterSpacing,
        lineHeight = TypographyTokens.buttonLineHeight
    )
}
