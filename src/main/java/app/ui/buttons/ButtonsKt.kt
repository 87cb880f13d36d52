/*
 * Draws the app's buttons with Compose: four filled or outlined buttons taking a text, a click
 * action, a modifier and colors carried as Long values holding Color.value bits, plus a submit
 * button that stacks an optional loading indicator, a spacer and a filled button. Each function
 * opens a restart group, merges the caller's changed bits with its own comparisons into a dirty
 * mask and skips when every slot reports unchanged. Otherwise it resolves defaults, takes shape,
 * padding and colors from the theme and LocalDimensions, builds an uppercased Text label and hands
 * all of it to the material Button or OutlinedButton with remapped flags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("ButtonsKt")

package app.ui.buttons
import androidx.compose.runtime.*
import bridge.material3.outlinedButtonColors
import androidx.compose.ui.Modifier
import bridge.ui.stringResource
import androidx.compose.foundation.layout.fillMaxWidth

import androidx.compose.foundation.layout.RowScope
import bridge.foundation.Spacer

import bridge.material3.Text
import bridge.material3.Button
import bridge.material3.OutlinedButton
import bridge.material3.outlinedButtonBorder
import bridge.material3.buttonColors

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

import ui.theme.Dimensions
import ui.theme.LocalDimensions

import java.util.Locale
import com.brisato.commercial_drivers.android.R
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography

/**
 * Filled button whose passed colors are replaced by the theme's primary and onPrimary whenever the
 * defaults block runs, whatever bits defaults holds; enabled becomes true when bit 0x20 of
 * defaults is set.
 */
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    backgroundColor: Long,
    contentColor: Long,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Kept in vars because the defaults block can replace them, and the restart object at the end
    // must receive the values actually used.
    var background = backgroundColor
    var content = contentColor
    var resolvedEnabled = enabled
    val composerImpl = composer.startRestartGroup(933746025)
    // Every parameter owns a 3-bit slot in changed and dirty, text at bits 1 to 3 and each later
    // parameter 3 bits higher; a caller slot of 0 means unknown, so the composer compares the
    // value and writes 4 when it differs or 2 when it is the same.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // changedInstance is used for the lambda, so a new onClick instance counts as a change.
        dirty = dirty or if (composerImpl.changedInstance(onClick)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 256 else 128
    }
    // When the caller left them unknown, the two color slots get the same-value codes 0x400 and
    // 0x2000 without any comparison, so new colors alone do not make dirty report a change.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
    }
    // Bit 0x20 of defaults marks enabled as not supplied; its slot is then set to 0x30000
    // outright.
    val enabledDefault = defaults and 0x20
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or if (composerImpl.changed(enabled)) 131072 else 65536
    }
    // The mask keeps bit 0 and the low bit of each slot; 74898 (0x12492) is that low bit set in
    // all six slots with bit 0 clear. Example: changed 0 and a new text put 4 in the text slot,
    // whose low bit is clear, so the test fails and the button is recomposed.
    if ((dirty and 0x12493) == 74898 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        val dirtyAfterDefaults: Int
        // Bit 0 of changed with valid defaults means the defaults were resolved on an earlier run:
        // the block is skipped and the values passed in are kept.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            // 0xfc00 covers bits 10 to 15, the two color slots, which are cleared to unknown on
            // both branches.
            dirtyAfterDefaults = dirty and 0xfc00.inv()
        } else {
            // Default colors come from the theme.
            val colorsLocal: ProvidableCompositionLocal<*> = LocalColorScheme
            // Color.value is the packed ULong of the color; here it is carried as Long.
            background = (composerImpl.consume(colorsLocal) as ColorScheme).primary.value.toLong()
            content = (composerImpl.consume(colorsLocal) as ColorScheme).onPrimary.value.toLong()
            dirtyAfterDefaults = dirty and 0xfc00.inv()
            // Only a missing enabled is replaced; a passed value is used as it is.
            if (enabledDefault != 0) {
                resolvedEnabled = true
            }
        }
        composerImpl.endDefaults()
        val shape = (composerImpl.consume(LocalShapes) as Shapes).extraSmall
        val colors = buttonColors(background, content, composerImpl)
        // Each LocalDimensions read in this file sits in its own replaceable group under the same
        // key.
        composerImpl.startReplaceableGroup(-1754120712)
        val dimensions = composerImpl.consume(LocalDimensions) as Dimensions
        composerImpl.endReplaceableGroup()
        val padding = dimensions.buttonPadding
        // The single buttonPadding value is used for start, top, end and bottom.
        val contentPadding = PaddingValues(padding, padding, padding, padding)
        val label = composableLambda(composerImpl, -1890277511, true, { _: RowScope, labelComposer: Composer, flags: Int ->
            if ((flags and 0x11) == 16 && labelComposer.skipping) {
                labelComposer.skipToGroupEnd()
            } else {
                // Locale.ROOT keeps uppercasing the same on every device locale, so "title" always
                // becomes "TITLE" even where Turkish rules would map i to a dotted capital.
                val upper = text.uppercase(Locale.ROOT)
                // Read with the convention of defaults above, 65534 sets bits 1 to 15, so only the
                // text (argument 0) and the style (argument 16) count as supplied and the nulls
                // and zeros between are taken as missing.
                Text(
                    upper,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (labelComposer.consume(LocalTypography) as Typography).bodyLarge,
                    labelComposer,
                    0,
                    0,
                    65534,
                )
            }
        })
        // Moves slots into the callee's order: onClick 0x30 becomes 0x6, modifier 0x180 becomes
        // 0x30, and enabled's 0x30000 shifted right by 9 becomes 0x180, matching onClick,
        // modifier, enabled.
        val shifted = dirtyAfterDefaults shr 3
        // 0x30000000 fills the slot of the tenth argument, the label; defaults 352 sets bits 5, 6
        // and 8, marking the three nulls as missing.
        Button(
            onClick,
            modifier,
            resolvedEnabled,
            shape,
            colors,
            null,
            null,
            contentPadding,
            null,
            label,
            composerImpl,
            (shifted and 0x70) or ((shifted and 0xe) or 0x30000000) or ((dirtyAfterDefaults shr 9) and 0x380),
            352,
        )
    }
    // A non-null scope gets a restart object that calls this function again with the given
    // arguments.
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart gets the resolved colors and enabled together with the original changed and
        // defaults, so a rerun with bit 0x20 still resolves enabled again.
        scope.updateScope(ButtonRestart(text, onClick, modifier, background, content, resolvedEnabled, changed, defaults) as (Composer, Int) -> Unit)
    }
}

fun LoadingSubmitButton(isLoading: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(713008111)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(isLoading)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onClick)) 32 else 16
    }
    // isLoading has slot bits 1 to 3 and onClick bits 4 to 6; the body is skipped only when both
    // hold their same-value codes 2 and 16, which sum to 18.
    if ((dirty and 0x13) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceableGroup(-1936373661)
        // The indicator shows only while isLoading is true, and the button is then disabled
        // through !isLoading.
        if (isLoading) {
            LoadingIndicator(0, composerImpl)
        }
        composerImpl.endReplaceableGroup()
        val companion = Modifier
        composerImpl.startReplaceableGroup(-1754120712)
        val dimensions = composerImpl.consume(LocalDimensions) as Dimensions
        composerImpl.endReplaceableGroup()
        // The spacer height comes from the spacing dimension, whether or not the indicator was
        // drawn.
        Spacer(composerImpl, companion.height(dimensions.spacing))
        // The text slot is left 0 so Button compares the string, onClick keeps slot 0x70 as the
        // second argument in both, and 0x180 fills the modifier slot; defaults 24 sets bits 3 and
        // 4, so the 0L colors are taken as missing, and Button replaces its colors from the theme
        // whenever its defaults block runs.
        Button(
            stringResource(R.string.action_submit, composerImpl),
            onClick,
            Modifier.fillMaxWidth(),
            0L,
            0L,
            !isLoading,
            composerImpl,
            (dirty and 0x70) or 0x180,
            24,
        )
    }
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(LoadingSubmitButtonRestart(isLoading, onClick, changed) as (Composer, Int) -> Unit)
    }
}

/**
 * Outlined-style button that passes the theme background and contentColor to outlinedButtonColors,
 * while backgroundColor serves only as the border color.
 */
fun ButtonWithLabel(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    backgroundColor: Long,
    contentColor: Long,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(-112981757)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onClick)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        // Unlike Button, both colors are compared here, so a new color makes dirty report a
        // change.
        dirty = dirty or if (composerImpl.changed(backgroundColor)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.changed(contentColor)) 16384 else 8192
    }
    // Only five slots here: 9362 (0x2492) is the same-value bit of each with bit 0 clear.
    if ((dirty and 0x2493) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        // No parameter has a default, so both branches leave the arguments as passed.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
        }
        composerImpl.endDefaults()
        val shape = (composerImpl.consume(LocalShapes) as Shapes).extraSmall
        composerImpl.startReplaceableGroup(-1754120712)
        val dimensions = composerImpl.consume(LocalDimensions) as Dimensions
        composerImpl.endReplaceableGroup()
        val padding = dimensions.buttonPadding
        val contentPadding = PaddingValues(padding, padding, padding, padding)
        val defaultPadding = ButtonDefaults.ContentPadding
        val colors = outlinedButtonColors((composerImpl.consume(LocalColorScheme) as ColorScheme).background.value.toLong(), contentColor, composerImpl)
        // Color(ULong) rebuilds the color from the Long's bits, so backgroundColor has to hold a
        // Color.value.
        val border = BorderStroke(outlinedButtonBorder(composerImpl).width, Color(backgroundColor.toULong()))
        // The label is OutlinedLabelContent, which draws the text in bodyLarge.
        val label = composableLambda(composerImpl, 1841287249, true, OutlinedLabelContent(text))
        val shifted = dirty shr 3
        // Defaults 292 sets bits 2, 5 and 8, so the false passed for enabled is taken as missing
        // along with the two nulls, while border (argument 6) and contentPadding are supplied.
        OutlinedButton(
            onClick,
            modifier,
            false,
            shape,
            colors,
            null,
            border,
            contentPadding,
            null,
            label,
            composerImpl,
            (shifted and 0xe) or 0x30000000 or (shifted and 0x70),
            292,
        )
    }
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ButtonWithLabelRestart(text, onClick, modifier, backgroundColor, contentColor, changed) as (Composer, Int) -> Unit)
    }
}

/**
 * Filled button with caller-chosen content padding; like Button, its colors become primary and
 * onPrimary whenever the defaults block runs, and a padding marked missing by bit 0x20 of defaults
 * falls back to iconButtonPadding on all four sides.
 */
fun ButtonWithPadding(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    backgroundColor: Long,
    contentColor: Long,
    paddingValues: PaddingValues?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var background = backgroundColor
    var content = contentColor
    val composerImpl = composer.startRestartGroup(2133806621)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onClick)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
    }
    // A var because a missing padding is replaced in the defaults block and the restart object
    // must get the one used.
    var padding: PaddingValues? = paddingValues
    if ((changed and 0x30000) == 0) {
        // With bit 0x20 set the padding is never compared and its slot reads as same (65536).
        dirty = dirty or if ((defaults and 0x20) == 0 && composerImpl.changed(paddingValues)) 131072 else 65536
    }
    if ((dirty and 0x12493) == 74898 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        var dirtyAfterDefaults: Int
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            // 0x7fc00 covers bits 10 to 18, so a missing padding's slot is cleared along with the
            // two color slots, while a supplied one keeps its slot.
            dirtyAfterDefaults = if ((defaults and 0x20) != 0) dirty and 0x7fc00.inv() else dirty and 0xfc00.inv()
        } else {
            // Default colors come from the theme, the default padding from the app dimensions.
            val colorsLocal: ProvidableCompositionLocal<*> = LocalColorScheme
            background = (composerImpl.consume(colorsLocal) as ColorScheme).primary.value.toLong()
            content = (composerImpl.consume(colorsLocal) as ColorScheme).onPrimary.value.toLong()
            dirtyAfterDefaults = dirty and 0xfc00.inv()
            if ((defaults and 0x20) != 0) {
                composerImpl.startReplaceableGroup(-1754120712)
                val dimensions = composerImpl.consume(LocalDimensions) as Dimensions
                composerImpl.endReplaceableGroup()
                val iconPadding = dimensions.iconButtonPadding
                val defaultPadding = PaddingValues(iconPadding, iconPadding, iconPadding, iconPadding)
                dirtyAfterDefaults = dirty and 0x7fc00.inv()
                padding = defaultPadding
            }
        }
        composerImpl.endDefaults()
        val shape = (composerImpl.consume(LocalShapes) as Shapes).extraSmall
        val colors = buttonColors(background, content, composerImpl)
        // The same label as Button's, but in labelLarge.
        val label = composableLambda(composerImpl, 415601165, true, { _: RowScope, labelComposer: Composer, flags: Int ->
            if ((flags and 0x11) == 16 && labelComposer.skipping) {
                labelComposer.skipToGroupEnd()
            } else {
                val upper = text.uppercase(Locale.ROOT)
                Text(
                    upper,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (labelComposer.consume(LocalTypography) as Typography).labelLarge,
                    labelComposer,
                    0,
                    0,
                    65534,
                )
            }
        })
        val shifted = dirtyAfterDefaults shr 3
        // (dirtyAfterDefaults shl 6) and 0x1c00000 moves the padding slot from bits 16 to 18 to
        // bits 22 to 24, the slot of contentPadding as the eighth argument; defaults 356 sets bits
        // 2, 5, 6 and 8, so enabled's false and the three nulls are taken as missing.
        Button(
            onClick,
            modifier,
            false,
            shape,
            colors,
            null,
            null,
            padding,
            null,
            label,
            composerImpl,
            (shifted and 0x70) or ((shifted and 0xe) or 0x30000000) or ((dirtyAfterDefaults shl 6) and 0x1c00000),
            356,
        )
    }
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart gets the theme colors and the padding actually used.
        scope.updateScope(ButtonWithPaddingRestart(text, onClick, modifier, background, content, padding, changed, defaults) as (Composer, Int) -> Unit)
    }
}

/**
 * Outlined button with the theme background and contentColor handed to outlinedButtonColors,
 * backgroundColor as the border color and outlinedButtonPadding on all sides; its enabled value is
 * passed on to the material button.
 */
fun OutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    backgroundColor: Long,
    contentColor: Long,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var resolvedEnabled = enabled
    // Starts as true, so a missing enabled (bit 0x20 of defaults) leaves the button enabled.
    var enabledValue = true
    val composerImpl = composer.startRestartGroup(2045224806)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onClick)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.changed(backgroundColor)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.changed(contentColor)) 16384 else 8192
    }
    val enabledDefault = defaults and 0x20
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or if (composerImpl.changed(enabled)) 131072 else 65536
    }
    // Example: an unchanged text, onClick, modifier and colors with enabled missing give 2, 16,
    // 128, 1024, 8192 and 0x30000; masked, these sum to 74898, so a skipping composer skips the
    // body.
    if ((dirty and 0x12493) == 74898 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        // On this path the passed enabled is used even when 0x20 marks it as missing.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            enabledValue = enabled
        } else if (enabledDefault == 0) {
            enabledValue = enabled
        }
        composerImpl.endDefaults()
        val shape = (composerImpl.consume(LocalShapes) as Shapes).extraSmall
        composerImpl.startReplaceableGroup(-1754120712)
        val dimensions = composerImpl.consume(LocalDimensions) as Dimensions
        composerImpl.endReplaceableGroup()
        val padding = dimensions.outlinedButtonPadding
        val contentPadding = PaddingValues(padding, padding, padding, padding)
        val defaultPadding = ButtonDefaults.ContentPadding
        val colors = outlinedButtonColors((composerImpl.consume(LocalColorScheme) as ColorScheme).background.value.toLong(), contentColor, composerImpl)
        val border = BorderStroke(outlinedButtonBorder(composerImpl).width, Color(backgroundColor.toULong()))
        val label = composableLambda(composerImpl, -1634029864, true, { _: RowScope, labelComposer: Composer, flags: Int ->
            if ((flags and 0x11) == 16 && labelComposer.skipping) {
                labelComposer.skipToGroupEnd()
            } else {
                val upper = text.uppercase(Locale.ROOT)
                Text(
                    upper,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    (labelComposer.consume(LocalTypography) as Typography).labelLarge,
                    labelComposer,
                    0,
                    0,
                    65534,
                )
            }
        })
        val shifted = dirty shr 3
        // Defaults 288 sets bits 5 and 8 only, so enabledValue, border and contentPadding all
        // count as supplied; (dirty shr 9) and 0x380 carries enabled's slot to that of the third
        // argument.
        OutlinedButton(
            onClick,
            modifier,
            enabledValue,
            shape,
            colors,
            null,
            border,
            contentPadding,
            null,
            label,
            composerImpl,
            (shifted and 0x70) or ((shifted and 0xe) or 0x30000000) or ((dirty shr 9) and 0x380),
            288,
        )
        // Copied so the restart object receives the enabled value actually used; on the skipped
        // path it stays the one passed in.
        resolvedEnabled = enabledValue
    }
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(OutlinedButtonRestart(text, onClick, modifier, backgroundColor, contentColor, resolvedEnabled, changed, defaults) as (Composer, Int) -> Unit)
    }
}
