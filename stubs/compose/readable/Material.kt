// Stands for androidx.compose.material3 under the readable package name material: Text (Texts, as
// L.O1_2.b), TextButton (Buttons), IconButton (IconButtons), ColorScheme and LocalColorScheme
// (Palette(s)), Typography and LocalTypography (TypeScale(s)). Calls with an explicit composer go
// through bridge.bridge; a set bit in a default mask means the library's default, not the passed value.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "unused")

package material

import bridge.bridge
import bridge.castLambda
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

typealias Palette = androidx.compose.material3.ColorScheme
typealias TypeScale = androidx.compose.material3.Typography

private fun Int.bit(i: Int) = (this shr i) and 1 != 0

object Palettes {
    @JvmField val LocalPalette: ProvidableCompositionLocal<Palette> = LocalColorScheme
}

object TypeScales {
    @JvmField val LocalTypeScale: ProvidableCompositionLocal<TypeScale> = LocalTypography
}

object Texts {
    @JvmStatic fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = L.O1_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)

    /** The same with the colour as a Color. */
    @JvmStatic fun Text(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = L.O1_2.b(text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}

object Buttons {
    /** TextButton; the callers' default mask was lost in decompiling: 510 (modifier … interactionSource at their defaults). */
    @JvmStatic fun TextButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int = 510
    ) = composer.bridge {
        TextButton(
            onClick,
            if (defaults.bit(1)) Modifier else modifier!!,
            if (defaults.bit(2)) true else enabled,
            if (defaults.bit(3)) ButtonDefaults.textShape else shape!!,
            if (defaults.bit(4)) ButtonDefaults.textButtonColors() else colors!!,
            if (defaults.bit(5)) null else elevation,
            if (defaults.bit(6)) null else border,
            if (defaults.bit(7)) ButtonDefaults.TextButtonContentPadding else contentPadding!!,
            if (defaults.bit(8)) null else interactionSource,
            castLambda<@Composable RowScope.() -> Unit>(content),
        )
    }
}

object IconButtons {
    @JvmStatic fun IconButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int
    ) = composer.bridge {
        IconButton(
            onClick,
            if (defaults.bit(1)) Modifier else modifier!!,
            if (defaults.bit(2)) true else enabled,
            if (defaults.bit(3)) IconButtonDefaults.iconButtonColors() else colors!!,
            if (defaults.bit(4)) null else interactionSource,
            content as @Composable () -> Unit,
        )
    }
}
