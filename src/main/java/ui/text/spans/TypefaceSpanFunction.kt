/*
 * Applies a SpanStyle's font as a TypefaceSpan over a Spannable range: missing weight, style and
 * synthesis fall back to defaults, the injected resolver turns the four font settings into a
 * Typeface, and the span is set exclusive at both ends.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package ui.text.spans

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.functions.Function3
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan

class TypefaceSpanFunction(
    private val spannable: Spannable,
    private val typefaceResolver: (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface
) : Function3<SpanStyle, Int, Int, Unit> {
    override fun invoke(spanStyle: SpanStyle, start: Int, end: Int) {
        // A null family is passed through; the resolver alone decides what it means.
        val fontFamily = spanStyle.fontFamily
        val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
        val fontStyle = spanStyle.fontStyle ?: FontStyle.Normal
        val fontSynthesis = spanStyle.fontSynthesis ?: FontSynthesis.All

        val tf = typefaceResolver(fontFamily, fontWeight, fontStyle, fontSynthesis)

        spannable.setSpan(
            TypefaceSpan(tf),
            start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
