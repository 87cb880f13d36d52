/*
 * Maps Compose text sizes and colors onto Android spans: toPixelSize yields pixels, and the
 * setters mark ranges exclusive at both ends, so text inserted at an edge stays unstyled.
 */
package ui.text.spans

import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.math.roundToInt

/**
 * Returns NaN for units other than sp and em.
 */
fun toPixelSize(size: TextUnit, baseFontSize: Float, density: Density): Float {
    return when (size.type) {
        TextUnitType.Sp -> {
            // Above a font scale of 1.05 the sp size is taken relative to the base font size
            if (density.fontScale > 1.05) {
                size.value / with(density) { baseFontSize.toSp() }.value * baseFontSize
            } else {
                with(density) { size.toPx() }
            }
        }

        // Em scales the base size: 1.5em with a base of 16 gives 24.
        TextUnitType.Em -> size.value * baseFontSize
        else -> Float.NaN
    }
}

fun setColorSpan(
    spannable: Spannable,
    color: Color,
    start: Int,
    end: Int
) {
    // An unspecified color adds no span, leaving the text's existing color.
    if (color != Color.Unspecified) {
        spannable.setSpan(
            ForegroundColorSpan(color.toArgb()),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun setFontSizeSpan(
    spannable: Spannable,
    fontSize: TextUnit,
    density: Density,
    start: Int,
    end: Int
) {
    when (fontSize.type) {
        TextUnitType.Sp -> {
            // Sp becomes whole pixels, e.g. 14.6 rounds to 15; false marks the size as pixels, not
            // dip.
            spannable.setSpan(
                AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Em scales the surrounding size, e.g. 1.5em draws at 1.5 times it; other units add
        // nothing.
        TextUnitType.Em -> {
            spannable.setSpan(
                RelativeSizeSpan(fontSize.value),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        else -> {}
    }
}
