@file:JvmName("ButtonsKt")

package app.ui.buttons
import N.*
import L.*
import androidx.compose.ui.a_2
import androidx.compose.ui.b
import androidx.compose.ui.k

import A.m0_2
import A.r0_2

import L.O1_2
import L.U1_2
import L.V1_2
import L.c1_2
import L.d1_2

import N.J0_2
import P0.r
import N.y1_2

import ui.theme.Dimensions
import ui.theme.LocalDimensions

import java.util.Locale
import com.brisato.commercial_drivers.android.R

fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: androidx.compose.ui.d_2,
    backgroundColor: Long,
    contentColor: Long,
    enabled: Boolean,
    composer: N.l_2,
    changed: Int,
    defaults: Int,
) {
    var background = backgroundColor
    var content = contentColor
    var resolvedEnabled = enabled
    val composerImpl = composer.o(933746025)
    // Each parameter owns a three-bit slot: text 0x6, onClick 0x30, modifier 0x180, then 0xc00,
    // 0x6000 and 0x30000. An empty slot is filled by a check: the higher value (4, 32, 256) when
    // it returns true, the lower (2, 16, 128) otherwise.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.E(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.k(onClick)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.E(modifier)) 256 else 128
    }
    // The two color slots get the lower value without comparing the colors.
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
        dirty = dirty or if (composerImpl.c(enabled)) 131072 else 65536
    }
    // 74898 is 0x12492: bit 0 clear and the lower value in all six slots. The mask 0x12493 covers
    // exactly those bits, so any slot holding the higher value makes this test fail.
    if ((dirty and 0x12493) == 74898 && composerImpl.q()) {
        composerImpl.u()
    } else {
        composerImpl.n0()
        val dirtyAfterDefaults: Int
        if ((changed and 1) != 0 && !composerImpl.Z()) {
            composerImpl.u()
            // Both branches clear 0xfc00, the two color slots, before dirty is passed on.
            dirtyAfterDefaults = dirty and 0xfc00.inv()
        } else {
            // Default colors come from the theme.
            val colorsLocal: y1_2 = L.b0_2.a_5
            background = (composerImpl.y(colorsLocal) as L.a0_2).a
            content = (composerImpl.y(colorsLocal) as L.a0_2).b
            dirtyAfterDefaults = dirty and 0xfc00.inv()
            // Only a missing enabled is replaced; a passed value is used as it is.
            if (enabledDefault != 0) {
                resolvedEnabled = true
            }
        }
        composerImpl.S()
        val shape = (composerImpl.y(d1_2.a_5) as c1_2).a
        val colors = L.H_2.a(background, content, composerImpl)
        composerImpl.e(-1754120712)
        val dimensions = composerImpl.y(LocalDimensions) as Dimensions
        composerImpl.R(false)
        val padding = dimensions.buttonPadding.r
        val contentPadding = A.e0_2(padding, padding, padding, padding)
        val label = V.c_2.b(composerImpl, -1890277511, { _: m0_2, labelComposer: N.l_2, flags: Int ->
            if ((flags and 0x11) == 16 && labelComposer.q()) {
                labelComposer.u()
            } else {
                // Locale.ROOT keeps the upper-casing the same under every device locale, so "i"
                // never turns into a dotted capital.
                val upper = text.uppercase(Locale.ROOT)
                O1_2.b(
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
                    (labelComposer.y(V1_2.a_5) as U1_2).j,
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
        L.S_2.a(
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
    val scope: J0_2? = composerImpl.V()
    if (scope != null) {
        // The restart receives the resolved colors and enabled flag, with the original changed and
        // defaults.
        scope.d = ButtonRestart(text, onClick, modifier, background, content, resolvedEnabled, changed, defaults) as (N.l_2, Int) -> Unit
    }
}

fun LoadingSubmitButton(isLoading: Boolean, onClick: () -> Unit, composer: N.l_2, changed: Int) {
    val composerImpl = composer.o(713008111)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.c(isLoading)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.k(onClick)) 32 else 16
    }
    // 18 is 2 + 16: both slots at their lower value and bit 0 clear.
    if ((dirty and 0x13) == 18 && composerImpl.q()) {
        composerImpl.u()
    } else {
        composerImpl.e(-1936373661)
        // The indicator shows only while isLoading is true, and the button is then disabled
        // through !isLoading.
        if (isLoading) {
            LoadingIndicator(0, composerImpl)
        }
        composerImpl.R(false)
        val companion = androidx.compose.ui.d_2.a_2.b
        composerImpl.e(-1754120712)
        val dimensions = composerImpl.y(LocalDimensions) as Dimensions
        composerImpl.R(false)
        r0_2.a(composerImpl, androidx.compose.foundation.layout.d_2.b(companion, dimensions.spacing.r))
        // The flags keep onClick's slot at 0x30 and leave bit 0 clear, so Button takes its theme
        // branch and replaces the 0L colors. Defaults 24 lacks 0x20, so the passed enabled value
        // is kept.
        Button(
            A0.d_2.a(R.string.action_submit, composerImpl),
            onClick,
            androidx.compose.foundation.layout.d_2.a,
            0L,
            0L,
            !isLoading,
            composerImpl,
            (dirty and 0x70) or 0x180,
            24,
        )
    }
    val scope: J0_2? = composerImpl.V()
    if (scope != null) {
        scope.d = LoadingSubmitButtonRestart(isLoading, onClick, changed) as (N.l_2, Int) -> Unit
    }
}

fun ButtonWithLabel(
    text: String,
    onClick: () -> Unit,
    modifier: androidx.compose.ui.d_2,
    backgroundColor: Long,
    contentColor: Long,
    composer: N.l_2,
    changed: Int,
) {
    val composerImpl = composer.o(-112981757)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.E(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.k(onClick)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.E(modifier)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        // Unlike Button, both colors are compared here, since they feed colors and border below.
        dirty = dirty or if (composerImpl.i(backgroundColor)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.i(contentColor)) 16384 else 8192
    }
    // 9362 is 0x2492: five slots at their lower value and bit 0 clear.
    if ((dirty and 0x2493) == 9362 && composerImpl.q()) {
        composerImpl.u()
    } else {
        composerImpl.n0()
        if ((changed and 1) != 0 && !composerImpl.Z()) {
            composerImpl.u()
        }
        composerImpl.S()
        val shape = (composerImpl.y(d1_2.a_5) as c1_2).a
        composerImpl.e(-1754120712)
        val dimensions = composerImpl.y(LocalDimensions) as Dimensions
        composerImpl.R(false)
        val padding = dimensions.buttonPadding.r
        val contentPadding = A.e0_2(padding, padding, padding, padding)
        val defaultPadding = L.H_2.a
        val colors = L.H_2.c((composerImpl.y(L.b0_2.a_5) as L.a0_2).n, contentColor, composerImpl)
        // backgroundColor only reaches the border; the fill comes from the same local as the
        // default colors.
        val border = x.p_2.a(L.H_2.b(composerImpl).a, backgroundColor)
        val label = V.c_2.b(composerImpl, 1841287249, OutlinedLabelContent(text))
        // Only the onClick and modifier slots are passed on; the color slots are left out.
        val shifted = dirty shr 3
        L.S_2.b(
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
    val scope: J0_2? = composerImpl.V()
    if (scope != null) {
        scope.d = ButtonWithLabelRestart(text, onClick, modifier, backgroundColor, contentColor, changed) as (N.l_2, Int) -> Unit
    }
}

fun ButtonWithPadding(
    text: String,
    onClick: () -> Unit,
    modifier: androidx.compose.ui.d_2,
    backgroundColor: Long,
    contentColor: Long,
    paddingValues: A.d0_2?,
    composer: N.l_2,
    changed: Int,
    defaults: Int,
) {
    var background = backgroundColor
    var content = contentColor
    val composerImpl = composer.o(2133806621)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.E(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.k(onClick)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.E(modifier)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
    }
    var padding: A.d0_2? = paddingValues
    if ((changed and 0x30000) == 0) {
        // When 0x20 of defaults marks the padding as not supplied, the lower value 65536 is set
        // without comparing.
        dirty = dirty or if ((defaults and 0x20) == 0 && composerImpl.E(paddingValues)) 131072 else 65536
    }
    if ((dirty and 0x12493) == 74898 && composerImpl.q()) {
        composerImpl.u()
    } else {
        composerImpl.n0()
        var dirtyAfterDefaults: Int
        if ((changed and 1) != 0 && !composerImpl.Z()) {
            composerImpl.u()
            // 0x7fc00 also clears the padding slot 0x70000, used when the padding is defaulted.
            dirtyAfterDefaults = if ((defaults and 0x20) != 0) dirty and 0x7fc00.inv() else dirty and 0xfc00.inv()
        } else {
            // Default colors come from the theme, the default padding from the app dimensions.
            val colorsLocal: y1_2 = L.b0_2.a_5
            background = (composerImpl.y(colorsLocal) as L.a0_2).a
            content = (composerImpl.y(colorsLocal) as L.a0_2).b
            dirtyAfterDefaults = dirty and 0xfc00.inv()
            if ((defaults and 0x20) != 0) {
                composerImpl.e(-1754120712)
                val dimensions = composerImpl.y(LocalDimensions) as Dimensions
                composerImpl.R(false)
                val iconPadding = dimensions.iconButtonPadding.r
                val defaultPadding = A.e0_2(iconPadding, iconPadding, iconPadding, iconPadding)
                dirtyAfterDefaults = dirty and 0x7fc00.inv()
                padding = defaultPadding
            }
        }
        composerImpl.S()
        val shape = (composerImpl.y(d1_2.a_5) as c1_2).a
        val colors = L.H_2.a(background, content, composerImpl)
        val label = V.c_2.b(composerImpl, 415601165, { _: m0_2, labelComposer: N.l_2, flags: Int ->
            if ((flags and 0x11) == 16 && labelComposer.q()) {
                labelComposer.u()
            } else {
                val upper = text.uppercase(Locale.ROOT)
                O1_2.b(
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
                    (labelComposer.y(V1_2.a_5) as U1_2).m,
                    labelComposer,
                    0,
                    0,
                    65534,
                )
            }
        })
        // Same slot mapping as Button, plus padding: 0x70000 shifted left by 6 is 0x1c00000, the
        // slot of the eighth argument.
        val shifted = dirtyAfterDefaults shr 3
        L.S_2.a(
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
    val scope: J0_2? = composerImpl.V()
    if (scope != null) {
        // The restart receives the resolved padding and colors.
        scope.d = ButtonWithPaddingRestart(text, onClick, modifier, background, content, padding, changed, defaults) as (N.l_2, Int) -> Unit
    }
}

fun OutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: androidx.compose.ui.d_2,
    backgroundColor: Long,
    contentColor: Long,
    enabled: Boolean,
    composer: N.l_2,
    changed: Int,
    defaults: Int,
) {
    var resolvedEnabled = enabled
    // Starts as true, so a missing enabled (bit 0x20 of defaults) leaves the button enabled.
    var enabledValue = true
    val composerImpl = composer.o(2045224806)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.E(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.k(onClick)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.E(modifier)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.i(backgroundColor)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.i(contentColor)) 16384 else 8192
    }
    val enabledDefault = defaults and 0x20
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or if (composerImpl.c(enabled)) 131072 else 65536
    }
    if ((dirty and 0x12493) == 74898 && composerImpl.q()) {
        composerImpl.u()
    } else {
        composerImpl.n0()
        // On this path the passed enabled is used even when 0x20 marks it as missing.
        if ((changed and 1) != 0 && !composerImpl.Z()) {
            composerImpl.u()
            enabledValue = enabled
        } else if (enabledDefault == 0) {
            enabledValue = enabled
        }
        composerImpl.S()
        val shape = (composerImpl.y(d1_2.a_5) as c1_2).a
        composerImpl.e(-1754120712)
        val dimensions = composerImpl.y(LocalDimensions) as Dimensions
        composerImpl.R(false)
        val padding = dimensions.outlinedButtonPadding.r
        val contentPadding = A.e0_2(padding, padding, padding, padding)
        val defaultPadding = L.H_2.a
        val colors = L.H_2.c((composerImpl.y(L.b0_2.a_5) as L.a0_2).n, contentColor, composerImpl)
        // backgroundColor only colors the border here; contentColor goes into colors.
        val border = x.p_2.a(L.H_2.b(composerImpl).a, backgroundColor)
        val label = V.c_2.b(composerImpl, -1634029864, { _: m0_2, labelComposer: N.l_2, flags: Int ->
            if ((flags and 0x11) == 16 && labelComposer.q()) {
                labelComposer.u()
            } else {
                val upper = text.uppercase(Locale.ROOT)
                O1_2.b(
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
                    (labelComposer.y(V1_2.a_5) as U1_2).m,
                    labelComposer,
                    0,
                    0,
                    65534,
                )
            }
        })
        val shifted = dirty shr 3
        L.S_2.b(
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
        // Copied out so the restart receives the resolved value.
        resolvedEnabled = enabledValue
    }
    val scope: J0_2? = composerImpl.V()
    if (scope != null) {
        scope.d = OutlinedButtonRestart(text, onClick, modifier, backgroundColor, contentColor, resolvedEnabled, changed, defaults) as (N.l_2, Int) -> Unit
    }
}
