package app.ui.buttons

import androidx.compose.runtime.internal.composableLambda
import bridge.ui.stringResource
import material.Buttons
import app.ui.buttons.Dialogs
import material.Texts
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import ui.theme.AppTypography

object AlertDialogScreen {
    /**
     * Shows a dialog with two text buttons: one labelled `placeholder` runs onDismiss, the other,
     * labelled with the resolved text `str`, runs onConfirm. `value` and `label` fill two text
     * slots.
     */
    @JvmStatic
    fun AlertDialog(
        value: String,
        label: String,
        placeholder: String,
        supportingText: String,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        composer: Composer,
        compositionFlags: Int
    ) {
        // Bit flags recording which parameters changed since the last composition
        var dirty = compositionFlags

        val text = composer.startRestartGroup(-101053289)

        // Each parameter owns a pair of bits. When the caller left both clear, the composer
        // compares the value: the higher bit means changed, the lower means same. For `value`, 4
        // is changed and 2 is same.
        if (compositionFlags and 6 == 0) {
            dirty = dirty or if (text.changed(value)) 4 else 2
        }

        if (compositionFlags and 48 == 0) {
            dirty = dirty or if (text.changed(label)) 32 else 16
        }

        if (compositionFlags and 384 == 0) {
            dirty = dirty or if (text.changed(placeholder)) 256 else 128
        }
        // supportingText is never compared; its pair is marked and then cleared again once its
        // default is resolved.
        if (compositionFlags and 3072 == 0) {
            dirty = dirty or 1024
        }
        // Lambdas are compared by instance, not by equality.
        if (0x6000 and compositionFlags == 0) {
            dirty = dirty or if (text.changedInstance(onConfirm)) 16384 else 8192
        }
        if (0x30000 and compositionFlags == 0) {
            dirty = dirty or if (text.changedInstance(onDismiss)) 131072 else 65536
        }

        val str2 =
            if (0x12493 and dirty == 74898 && text.skipping) {
                text.skipToGroupEnd()
                supportingText
            } else {
                text.startDefaults()

                // With bit 0 clear or invalid defaults, the text comes from a string resource and
                // the passed supportingText is ignored.
                val str = if (compositionFlags and 1 == 0 || text.defaultsInvalid) {
                    stringResource(2132017224, text)
                } else {
                    text.skipToGroupEnd()
                    supportingText
                }

                // Drops supportingText's pair now that its value has been resolved.
                dirty = dirty and 0x1c00.inv()

                text.endDefaults()

                text.startReplaceableGroup(1541828877)

                // onConfirm counts as changed only when its pair reads 16384, its "changed" bit.
                val changeduI = (dirty and 0xE000) == 16384

                var intoRTLPair = text.rememberedValue()

                // The wrapper is rebuilt only when onConfirm changed or nothing was remembered
                // yet, so the dialog keeps one stable instance across recompositions.
                if (changeduI || intoRTLPair === Composer.Empty) {
                    intoRTLPair = ActionRunner(onConfirm)
                    text.updateRememberedValue(intoRTLPair)
                }

                // The dialog's first callback is the onConfirm wrapper.
                val function0 = intoRTLPair as Function0<Unit>
                text.endReplaceableGroup()
                Dialogs.AlertDialog(
                    function0,
                    composableLambda(
                        text,
                        -650755761,
                        true,
                        { dialogComposer: Composer, changed: Int ->
                            if (changed and 3 != 2 || !dialogComposer.skipping) {
                                dialogComposer.startReplaceableGroup(1721140634)

                                val function02 = onDismiss
                                val changedsI = dialogComposer.changed(function02)
                                var intoRTLPair2 = dialogComposer.rememberedValue()

                                // Same remember pattern for onDismiss, scoped to this button's own
                                // group.
                                if (changedsI || intoRTLPair2 === Composer.Empty) {
                                    intoRTLPair2 = CallbackRunner(function02)
                                    dialogComposer.updateRememberedValue(intoRTLPair2)
                                }

                                val function03 = intoRTLPair2 as Function0<Unit>
                                dialogComposer.endReplaceableGroup()

                                Buttons.TextButton(function03, null, false, null, null, null, null, null, null, composableLambda(
                                    dialogComposer,
                                    -564784718,
                                    true,
                                    { _: RowScope, buttonComposer: Composer, buttonChanged: Int ->
                                        if (buttonChanged and 0x11 != 16 || !buttonComposer.skipping) {
                                            val labelLarge = AppTypography.typography(buttonComposer).labelLarge
                                            Texts.Text(
                                                placeholder,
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
                                                labelLarge,
                                                buttonComposer,
                                                0,
                                                0,
                                                65534
                                            )
                                        } else {
                                            buttonComposer.skipToGroupEnd()
                                        }
                                    }), dialogComposer, 805306368)
                            } else {
                                dialogComposer.skipToGroupEnd()
                            }
                        }),
                    null,
                    composableLambda(
                        text,
                        -2019216371,
                        true,
                        { dialogComposer: Composer, changed: Int ->
                            if (changed and 3 != 2 || !dialogComposer.skipping) {
                                dialogComposer.startReplaceableGroup(1721150524)
                                val function01 = onConfirm
                                val changedsI = dialogComposer.changed(function01)
                                var intoRTLPair2: Any? = dialogComposer.rememberedValue()
                                if (changedsI || intoRTLPair2 === Composer.Empty) {
                                    // Separate remembered wrapper around onConfirm for the second
                                    // button, rebuilt only when onConfirm changes.
                                    intoRTLPair2 = ThunkRunner(function01)
                                    dialogComposer.updateRememberedValue(intoRTLPair2)
                                }

                                val function02 = intoRTLPair2 as Function0<Unit>
                                dialogComposer.endReplaceableGroup()

                                Buttons.TextButton(function02, null, false, null, null, null, null, null, null, composableLambda(
                                    dialogComposer,
                                    -1933245328,
                                    true,
                                    { _: RowScope, buttonComposer: Composer, buttonChanged: Int ->
                                        if (buttonChanged and 0x11 != 16 || !buttonComposer.skipping) {
                                            val labelLarge = AppTypography.typography(buttonComposer).labelLarge
                                            Texts.Text(
                                                str,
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
                                                labelLarge,
                                                buttonComposer,
                                                0,
                                                0,
                                                65534
                                            )
                                        } else {
                                            buttonComposer.skipToGroupEnd()
                                        }
                                    }), dialogComposer, 805306368)

                            } else {
                                dialogComposer.skipToGroupEnd()
                            }
                        }),
                    null,
                    composableLambda(
                        text,
                        907290315,
                        true,
                        { dialogComposer: Composer, changed: Int ->
                            if (changed and 3 != 2 || !dialogComposer.skipping) {
                                Texts.Text(
                                    value,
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
                                    null,
                                    dialogComposer,
                                    0,
                                    0,
                                    131070
                                )
                            } else {
                                dialogComposer.skipToGroupEnd()
                            }
                        }),
                    composableLambda(
                        text,
                        223060010,
                        true,
                        { dialogComposer: Composer, changed: Int ->
                            if (changed and 3 != 2 || !dialogComposer.skipping) {
                                Texts.Text(
                                    label,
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
                                    null,
                                    dialogComposer,
                                    0,
                                    0,
                                    131070
                                )
                            } else {
                                dialogComposer.skipToGroupEnd()
                            }
                        }),
                    null,
                    0L,
                    0L,
                    0L,
                    0L,
                    0.0f,
                    null,
                    text,
                    1772592,
                    0
                )
                // The resolved text is returned so the restart block below recomposes with it.
                str
            }

        // A null result means this group cannot be restarted. Otherwise the block re-runs with the
        // same arguments, the resolved text and the caller's original flags.
        val endRestartGroup = text.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(PinFieldSetContent(
                value,
                label,
                placeholder,
                str2,
                onConfirm,
                onDismiss,
                compositionFlags
            ) as (Composer, Int) -> Unit)
        }
    }
}
