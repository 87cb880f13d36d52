// Bridges to the @Composable functions of androidx.compose.material3 that the hand-driven files call
// with an explicit composer, which plain Kotlin can't do (see Bridge.kt). Each is named as the
// function it calls and takes the callers' arguments: colours and text units as their packed Long
// values, then the composer, the changed flags and the default mask, in which a set bit means the
// library's default, not the passed value.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package bridge.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FabPosition
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import bridge.bridge
import bridge.castLambda

private fun Int.bit(i: Int) = (this shr i) and 1 != 0
private fun Long.color() = Color(toULong())

/** Text(text, modifier, color, fontSize, …, style) */
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
) = composer.bridge {
    // The changed and changed1 flags taken here are ignored: the call always goes through bridge,
    // which invokes the library function with bit 0 of its changed flags set, whatever the callers
    // passed.
    androidx.compose.material3.Text(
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

/** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content) */
fun Button(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int
) = composer.bridge {
    androidx.compose.material3.Button(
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

/** OutlinedButton, with Button's arguments */
fun OutlinedButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int
) = composer.bridge {
    androidx.compose.material3.OutlinedButton(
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

/** TextButton, with Button's arguments; the callers' default mask was lost in decompiling: 510 (modifier … interactionSource at their defaults). */
fun TextButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int = 510
) = composer.bridge {
    // The default mask of 510 sets bits 1 through 8, so a caller that leaves it out gets the
    // library's defaults for every slot from modifier to interactionSource, and the values it
    // passes for those slots are ignored.
    androidx.compose.material3.TextButton(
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

/** IconButton(onClick, modifier, enabled, colors, interactionSource, content) */
fun IconButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int
) = composer.bridge {
    androidx.compose.material3.IconButton(
        onClick,
        if (defaults.bit(1)) Modifier else modifier!!,
        if (defaults.bit(2)) true else enabled,
        if (defaults.bit(3)) IconButtonDefaults.iconButtonColors() else colors!!,
        if (defaults.bit(4)) null else interactionSource,
        content as @Composable () -> Unit,
    )
}

/** ButtonDefaults.buttonColors(containerColor, contentColor) */
fun buttonColors(containerColor: Long, contentColor: Long, composer: Composer): ButtonColors =
    composer.bridge { ButtonDefaults.buttonColors(containerColor.color(), contentColor.color()) }

/** ButtonDefaults.outlinedButtonColors(containerColor, contentColor) */
fun outlinedButtonColors(containerColor: Long, contentColor: Long, composer: Composer): ButtonColors =
    composer.bridge { ButtonDefaults.outlinedButtonColors(containerColor.color(), contentColor.color()) }

/** ButtonDefaults.outlinedButtonBorder */
@Suppress("DEPRECATION")
fun outlinedButtonBorder(composer: Composer): BorderStroke = composer.bridge { ButtonDefaults.outlinedButtonBorder }

/** Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content) */
fun Scaffold(
    modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
    floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
    content: Any, composer: Composer, changed: Int, defaults: Int
) = composer.bridge {
    val container = if (defaults.bit(6)) MaterialTheme.colorScheme.background else containerColor.color()
    androidx.compose.material3.Scaffold(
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

/** MaterialTheme(colorScheme, shapes, typography, content) */
fun MaterialTheme(colorScheme: ColorScheme, shapes: Shapes, typography: Typography, content: Any, composer: Composer, changed: Int) =
    composer.bridge { androidx.compose.material3.MaterialTheme(colorScheme, shapes, typography, content as @Composable () -> Unit) }

/** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content); the callers pass one elevation for both, the mask keeps the positions. */
fun Surface(
    modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, elevation: Float, border: BorderStroke?,
    content: Any, composer: Composer, changed: Int, defaults: Int
) = composer.bridge {
    val surfaceColor = if (defaults.bit(2)) MaterialTheme.colorScheme.surface else color.color()
    // The library takes tonal and shadow elevation as separate values; here one elevation fills
    // both, so unless bit 4 or bit 5 of the mask is set the two are always equal.
    androidx.compose.material3.Surface(
        if (defaults.bit(0)) Modifier else modifier!!,
        if (defaults.bit(1)) RectangleShape else shape!!,
        surfaceColor,
        if (defaults.bit(3)) contentColorFor(surfaceColor) else contentColor.color(),
        if (defaults.bit(4)) 0.dp else elevation.dp,
        if (defaults.bit(5)) 0.dp else elevation.dp,
        if (defaults.bit(6)) null else border,
        content as @Composable () -> Unit,
    )
}

/** The clickable Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation, border, interactionSource, content) */
fun Surface(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long,
    tonalElevation: Float, shadowElevation: Float, border: BorderStroke?, interactionSource: MutableInteractionSource?,
    content: Any, composer: Composer, changed: Int, defaults: Int
) = composer.bridge {
    val surfaceColor = if (defaults.bit(4)) MaterialTheme.colorScheme.surface else color.color()
    androidx.compose.material3.Surface(
        onClick,
        if (defaults.bit(1)) Modifier else modifier!!,
        if (defaults.bit(2)) true else enabled,
        if (defaults.bit(3)) RectangleShape else shape!!,
        surfaceColor,
        if (defaults.bit(5)) contentColorFor(surfaceColor) else contentColor.color(),
        if (defaults.bit(6)) 0.dp else tonalElevation.dp,
        if (defaults.bit(7)) 0.dp else shadowElevation.dp,
        if (defaults.bit(8)) null else border,
        if (defaults.bit(9)) null else interactionSource,
        content as @Composable () -> Unit,
    )
}

/**
 * AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
 * iconContentColor, titleContentColor, textContentColor, tonalElevation, properties). The caller passes no default
 * mask: null slots, 0L colours and a 0 elevation stand for the library's defaults.
 */
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: Function2<*, *, *>,
    modifier: Modifier?,
    dismissButton: Function2<*, *, *>?,
    icon: Function2<*, *, *>?,
    title: Function2<*, *, *>?,
    text: Function2<*, *, *>?,
    shape: Shape?,
    containerColor: Long,
    iconContentColor: Long,
    titleContentColor: Long,
    textContentColor: Long,
    tonalElevation: Float,
    properties: DialogProperties?,
    composer: Composer,
    changed: Int,
    changed1: Int
) = composer.bridge {
    // Unlike the library, which uses whatever colour it is given, a colour whose packed value is
    // 0L is read here as a request for the AlertDialogDefaults colour, so that exact value can
    // never reach the dialog.
    fun color(value: Long, default: Color) = if (value == 0L) default else value.color()
    // In the same way, an elevation of exactly 0f becomes AlertDialogDefaults.TonalElevation, so a
    // zero tonal elevation cannot be requested, and a null modifier, shape or properties falls
    // back to the library's default.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton as @Composable () -> Unit,
        modifier = modifier ?: Modifier,
        dismissButton = dismissButton as (@Composable () -> Unit)?,
        icon = icon as (@Composable () -> Unit)?,
        title = title as (@Composable () -> Unit)?,
        text = text as (@Composable () -> Unit)?,
        shape = shape ?: AlertDialogDefaults.shape,
        containerColor = color(containerColor, AlertDialogDefaults.containerColor),
        iconContentColor = color(iconContentColor, AlertDialogDefaults.iconContentColor),
        titleContentColor = color(titleContentColor, AlertDialogDefaults.titleContentColor),
        textContentColor = color(textContentColor, AlertDialogDefaults.textContentColor),
        tonalElevation = if (tonalElevation == 0f) AlertDialogDefaults.TonalElevation else tonalElevation.dp,
        properties = properties ?: DialogProperties()
    )
}
