// Stands for androidx.compose.material3 under the shrunk package name L: Text, Button,
// OutlinedButton, ButtonDefaults, Scaffold, MaterialTheme, Surface, the theme composition locals
// and the shrunk members of ColorScheme, Shapes and Typography. Calls with an explicit composer go
// through bridge.bridge; a set bit in a default mask means the library's default, not the passed value.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "unused")

package L

import bridge.bridge
import bridge.castLambda
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FabPosition
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Shapes
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

typealias a0_2 = ColorScheme
typealias c1_2 = Shapes
typealias U1_2 = Typography

private fun Int.bit(i: Int) = (this shr i) and 1 != 0
private fun Long.color() = Color(toULong())

/** Typography() with every style at its default. */
fun U1_2(defaults: Int): Typography = Typography()

// ColorScheme members, in constructor order
val ColorScheme.a: Long get() = primary.value.toLong()
val ColorScheme.b: Long get() = onPrimary.value.toLong()
val ColorScheme.n: Long get() = background.value.toLong()
val ColorScheme.p: Color get() = surface
val ColorScheme.w: Color get() = error

// Shapes members
val Shapes.a: Shape get() = extraSmall
val Shapes.e: Shape get() = extraLarge

// Typography members, in constructor order
val Typography.a: TextStyle get() = displayLarge
val Typography.b: TextStyle get() = displayMedium
val Typography.c: TextStyle get() = displaySmall
val Typography.d: TextStyle get() = headlineLarge
val Typography.e: TextStyle get() = headlineMedium
val Typography.f: TextStyle get() = headlineSmall
val Typography.g: TextStyle get() = titleLarge
val Typography.h: TextStyle get() = titleMedium
val Typography.i: TextStyle get() = titleSmall
val Typography.j: TextStyle get() = bodyLarge
val Typography.k: TextStyle get() = bodyMedium
val Typography.l: TextStyle get() = bodySmall
val Typography.m: TextStyle get() = labelLarge
val Typography.n: TextStyle get() = labelMedium
val Typography.o: TextStyle get() = labelSmall

/** LocalColorScheme; d = lightColorScheme with a default mask over its 29 colour parameters. */
object b0_2 {
    @JvmField val a_5: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
    private val lightDefault = Class.forName("androidx.compose.material3.ColorSchemeKt").getMethod(
        "lightColorScheme-G1PFc-w\$default", *Array(29) { java.lang.Long.TYPE }, Integer.TYPE, Any::class.java)

    /** The 14 given colours fill, in order, the parameters whose mask bit is clear. */
    @JvmStatic fun d(
        c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long,
        c7: Long, c8: Long, c9: Long, c10: Long, c11: Long, c12: Long, c13: Long, defaults: Int
    ): ColorScheme {
        val given = longArrayOf(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13)
        var next = 0
        val args = Array<Any?>(31) { i -> if (i < 29) (if (!defaults.bit(i) && next < given.size) given[next++] else 0L) else null }
        args[29] = defaults
        return lightDefault.invoke(null, *args) as ColorScheme
    }
}

object d1_2 {
    @JvmField val a_5: ProvidableCompositionLocal<Shapes> = LocalShapes
}

object V1_2 {
    @JvmField val a_5: ProvidableCompositionLocal<Typography> = LocalTypography
}

object e0_2 {
    @JvmField val a_5: ProvidableCompositionLocal<Color> = LocalContentColor
}

/** ButtonDefaults */
object H_2 {
    @JvmField val a: PaddingValues = ButtonDefaults.ContentPadding
    @JvmStatic fun a(containerColor: Long, contentColor: Long, composer: Composer): ButtonColors =
        composer.bridge { ButtonDefaults.buttonColors(containerColor.color(), contentColor.color()) }
    @JvmStatic fun c(containerColor: Long, contentColor: Long, composer: Composer): ButtonColors =
        composer.bridge { ButtonDefaults.outlinedButtonColors(containerColor.color(), contentColor.color()) }
    @JvmStatic fun b(composer: Composer): BorderStroke = composer.bridge { ButtonDefaults.outlinedButtonBorder }
}

/** BorderStroke.width as a raw Dp value. */
val BorderStroke.a: Float get() = width.value

/** Text(String) */
object O1_2 {
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = composer.bridge {
        Text(
            text,
            if (defaults.bit(1)) Modifier else modifier!!,
            if (defaults.bit(2)) Color.Unspecified else color.color(),
            if (defaults.bit(3)) TextUnit.Unspecified else TextUnit(fontSize),
            if (defaults.bit(4)) null else fontStyle,
            if (defaults.bit(5)) null else fontWeight,
            if (defaults.bit(6)) null else fontFamily,
            if (defaults.bit(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
            if (defaults.bit(8)) null else textDecoration,
            if (defaults.bit(9)) null else textAlign,
            if (defaults.bit(10)) TextUnit.Unspecified else TextUnit(lineHeight),
            if (defaults.bit(11)) TextOverflow.Clip else TextOverflow(overflow),
            if (defaults.bit(12)) true else softWrap,
            if (defaults.bit(13)) Int.MAX_VALUE else maxLines,
            if (defaults.bit(14)) 1 else minLines,
            if (defaults.bit(15)) null else onTextLayout,
            if (defaults.bit(16)) LocalTextStyle.current else style!!,
        )
    }
}

/** Button (a) and OutlinedButton (b) */
object S_2 {
    @JvmStatic fun a(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int
    ) = composer.bridge {
        Button(
            onClick,
            if (defaults.bit(1)) Modifier else modifier!!,
            if (defaults.bit(2)) true else enabled,
            if (defaults.bit(3)) ButtonDefaults.shape else shape!!,
            if (defaults.bit(4)) ButtonDefaults.buttonColors() else colors!!,
            if (defaults.bit(5)) ButtonDefaults.buttonElevation() else elevation,
            if (defaults.bit(6)) null else border,
            if (defaults.bit(7)) ButtonDefaults.ContentPadding else contentPadding!!,
            if (defaults.bit(8)) null else interactionSource,
            castLambda<@Composable RowScope.() -> Unit>(content),
        )
    }

    @JvmStatic fun b(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int
    ) = composer.bridge {
        OutlinedButton(
            onClick,
            if (defaults.bit(1)) Modifier else modifier!!,
            if (defaults.bit(2)) true else enabled,
            if (defaults.bit(3)) ButtonDefaults.outlinedShape else shape!!,
            if (defaults.bit(4)) ButtonDefaults.outlinedButtonColors() else colors!!,
            if (defaults.bit(5)) null else elevation,
            if (defaults.bit(6)) ButtonDefaults.outlinedButtonBorder(if (defaults.bit(2)) true else enabled) else border,
            if (defaults.bit(7)) ButtonDefaults.ContentPadding else contentPadding!!,
            if (defaults.bit(8)) null else interactionSource,
            castLambda<@Composable RowScope.() -> Unit>(content),
        )
    }
}

/** Scaffold */
object Q0_2 {
    @JvmStatic fun b(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Any, composer: Composer, changed: Int, defaults: Int
    ) = composer.bridge {
        val container = if (defaults.bit(6)) MaterialTheme.colorScheme.background else containerColor.color()
        Scaffold(
            if (defaults.bit(0)) Modifier else modifier!!,
            if (defaults.bit(1)) ({}) else topBar as @Composable () -> Unit,
            if (defaults.bit(2)) ({}) else bottomBar as @Composable () -> Unit,
            if (defaults.bit(3)) ({}) else snackbarHost as @Composable () -> Unit,
            if (defaults.bit(4)) ({}) else floatingActionButton as @Composable () -> Unit,
            if (defaults.bit(5)) FabPosition.End else FabPosition(floatingActionButtonPosition),
            container,
            if (defaults.bit(7)) contentColorFor(container) else contentColor.color(),
            if (defaults.bit(8)) ScaffoldDefaults.contentWindowInsets else contentWindowInsets!!,
            castLambda<@Composable (PaddingValues) -> Unit>(content),
        )
    }
}

/** MaterialTheme(colorScheme, shapes, typography, content) */
object y0_2 {
    @JvmStatic fun a(colorScheme: ColorScheme, shapes: Shapes, typography: Typography, content: Any, composer: Composer, changed: Int) =
        composer.bridge { MaterialTheme(colorScheme, shapes, typography, content as @Composable () -> Unit) }
}

/** Surface (a) and clickable Surface (b); R8 dropped one of a's two elevations, the mask keeps the positions. */
object e1_2 {
    @JvmStatic fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, elevation: Float, border: BorderStroke?,
        content: Any, composer: Composer, changed: Int, defaults: Int
    ) = composer.bridge {
        val surfaceColor = if (defaults.bit(2)) MaterialTheme.colorScheme.surface else color.color()
        Surface(
            if (defaults.bit(0)) Modifier else modifier!!,
            if (defaults.bit(1)) androidx.compose.ui.graphics.RectangleShape else shape!!,
            surfaceColor,
            if (defaults.bit(3)) contentColorFor(surfaceColor) else contentColor.color(),
            if (defaults.bit(4)) 0.dp else elevation.dp,
            if (defaults.bit(5)) 0.dp else elevation.dp,
            if (defaults.bit(6)) null else border,
            content as @Composable () -> Unit,
        )
    }

    @JvmStatic fun b(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long,
        tonalElevation: Float, shadowElevation: Float, border: BorderStroke?, interactionSource: MutableInteractionSource?,
        content: Any, composer: Composer, changed: Int, defaults: Int
    ) = composer.bridge {
        val surfaceColor = if (defaults.bit(4)) MaterialTheme.colorScheme.surface else color.color()
        Surface(
            onClick,
            if (defaults.bit(1)) Modifier else modifier!!,
            if (defaults.bit(2)) true else enabled,
            if (defaults.bit(3)) androidx.compose.ui.graphics.RectangleShape else shape!!,
            surfaceColor,
            if (defaults.bit(5)) contentColorFor(surfaceColor) else contentColor.color(),
            if (defaults.bit(6)) 0.dp else tonalElevation.dp,
            if (defaults.bit(7)) 0.dp else shadowElevation.dp,
            if (defaults.bit(8)) null else border,
            if (defaults.bit(9)) null else interactionSource,
            content as @Composable () -> Unit,
        )
    }
}
