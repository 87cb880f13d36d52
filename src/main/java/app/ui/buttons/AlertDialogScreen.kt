/*
 * Builds a two-button dialog on top of the AlertDialog from bridge.material3 and does its own
 * Compose change tracking. AlertDialog first records for each parameter whether it changed, and it
 * skips the whole body when nothing tracked has changed and the composer allows skipping.
 * Otherwise it resolves the confirm text and remembers click wrappers around onConfirm and
 * onDismiss, so they keep their identity across recompositions. It then hands four composable
 * lambdas to the dialog. At the end it registers AlertDialogRestart so the runtime can call it
 * again with the same arguments and the resolved text.
 */
package app.ui.buttons

import androidx.compose.runtime.internal.composableLambda
import bridge.ui.stringResource
import bridge.material3.Text
import bridge.material3.TextButton
import bridge.material3.AlertDialog
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import ui.theme.AppTypography
import com.brisato.commercial_drivers.android.R

object AlertDialogScreen {
    /**
     * Shows a dialog with two text buttons: one labelled `placeholder` runs onDismiss, the other,
     * labelled with the resolved text `confirmText`, runs onConfirm. `value` and `label` fill two text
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

        // Opens the restart group that endRestartGroup closes at the end, so every path in
        // between, including the early skip, must leave the groups balanced.
        val c = composer.startRestartGroup(-101053289)

        // Each parameter owns a three-bit slot in the flags. A zero slot means the caller gave no
        // answer, so for value (mask 6) the composer compares it with what it stored and records 4
        // if it differs or 2 if it is equal. Bits the caller already set are kept as they are.
        if (compositionFlags and 6 == 0) {
            dirty = dirty or if (c.changed(value)) 4 else 2
        }

        // label and placeholder use the same pattern in the next two slots: masks 48 and 384,
        // changed values 32 and 256, unchanged values 16 and 128.
        if (compositionFlags and 48 == 0) {
            dirty = dirty or if (c.changed(label)) 32 else 16
        }

        if (compositionFlags and 384 == 0) {
            dirty = dirty or if (c.changed(placeholder)) 256 else 128
        }
        // supportingText is not compared with a stored value; an empty slot is simply marked
        // unchanged with 1024, so that parameter never forces recomposition on its own.
        if (compositionFlags and 3072 == 0) {
            dirty = dirty or 1024
        }
        // The callbacks are checked with changedInstance, which compares by reference, so a new
        // lambda instance counts as changed. 16384 and 131072 mean changed; 8192 and 65536 mean
        // unchanged.
        if (0x6000 and compositionFlags == 0) {
            dirty = dirty or if (c.changedInstance(onConfirm)) 16384 else 8192
        }
        if (0x30000 and compositionFlags == 0) {
            dirty = dirty or if (c.changedInstance(onDismiss)) 131072 else 65536
        }

        // The mask 0x12493 keeps bit 0 plus the unchanged bit of each slot. 74898 is
        // 2+16+128+1024+8192+65536, meaning every slot is unchanged and bit 0 is clear. If value
        // changed, dirty holds 4 instead of 2, the masked result is 74896, and the body runs.
        val restartText =
            if (0x12493 and dirty == 74898 && c.skipping) {
                // On the skip path the incoming supportingText is passed on unchanged as
                // restartText.
                c.skipToGroupEnd()
                supportingText
            } else {
                c.startDefaults()

                // On a plain call, or when defaults are invalid, the confirm text is read from the
                // string resource. When bit 0 is set and defaults are still valid, the text
                // arriving in supportingText is reused instead.
                val confirmText = if (compositionFlags and 1 == 0 || c.defaultsInvalid) {
                    stringResource(R.string.confirm_dialog_message, c)
                } else {
                    c.skipToGroupEnd()
                    supportingText
                }

                // 0x1c00 covers bits 10 to 12, which is supportingText's slot; it is cleared once
                // the default text has been resolved.
                dirty = dirty and 0x1c00.inv()

                c.endDefaults()

                c.startReplaceableGroup(1541828877)

                // The remembered ActionRunner is rebuilt only when onConfirm's slot reads exactly
                // 16384 or nothing has been stored yet. With 8192 the old wrapper, holding the
                // earlier onConfirm, is reused.
                val onConfirmChanged = (dirty and 0xE000) == 16384

                var onConfirmWrapper = c.rememberedValue()

                if (onConfirmChanged || onConfirmWrapper === Composer.Empty) {
                    onConfirmWrapper = ActionRunner(onConfirm)
                    c.updateRememberedValue(onConfirmWrapper)
                }

                // The remembered slot holds Any?, so the value is cast back, and whatever was
                // stored there must be a Function0<Unit>.
                val confirmAction = onConfirmWrapper as Function0<Unit>
                c.endReplaceableGroup()
                // Arguments are positional: the onConfirm wrapper, the button labelled
                // placeholder, the button labelled confirmText, and then value and label in two
                // text slots. Nulls and zeros fill the remaining positions.
                AlertDialog(
                    confirmAction,
                    composableLambda(
                        c,
                        -650755761,
                        true,
                        { dialogComposer: Composer, changed: Int ->
                            if (changed and 3 != 2 || !dialogComposer.skipping) {
                                dialogComposer.startReplaceableGroup(1721140634)

                                val dismiss = onDismiss
                                // changed(dismiss) compares onDismiss with the value kept in this
                                // group's slot. A new onDismiss replaces the remembered
                                // CallbackRunner; an equal one keeps the existing wrapper
                                // instance.
                                val onClickChanged = dialogComposer.changed(dismiss)
                                var onClickWrapper = dialogComposer.rememberedValue()

                                if (onClickChanged || onClickWrapper === Composer.Empty) {
                                    onClickWrapper = CallbackRunner(dismiss)
                                    dialogComposer.updateRememberedValue(onClickWrapper)
                                }

                                val dismissAction = onClickWrapper as Function0<Unit>
                                dialogComposer.endReplaceableGroup()

                                TextButton(dismissAction, null, false, null, null, null, null, null, null, composableLambda(
                                    dialogComposer,
                                    -564784718,
                                    true,
                                    { _: RowScope, buttonComposer: Composer, buttonChanged: Int ->
                                        if (buttonChanged and 0x11 != 16 || !buttonComposer.skipping) {
                                            // The button labels take labelLarge from
                                            // AppTypography, read through this composer, while the
                                            // value and label texts further down pass a null
                                            // style.
                                            val labelLarge = AppTypography.typography(buttonComposer).labelLarge
                                            Text(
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
                                // This branch is reached when the lambda's changed low bits are 2
                                // and the composer is skipping, so the button is left as it was.
                                dialogComposer.skipToGroupEnd()
                            }
                        }),
                    null,
                    composableLambda(
                        c,
                        -2019216371,
                        true,
                        { dialogComposer: Composer, changed: Int ->
                            if (changed and 3 != 2 || !dialogComposer.skipping) {
                                dialogComposer.startReplaceableGroup(1721150524)
                                val confirm = onConfirm
                                // This is the same remember pattern for the other button, wrapping
                                // onConfirm in ThunkRunner. Its own changed check is separate from
                                // the ActionRunner kept for the dialog's first argument, which
                                // follows the onConfirm bits in dirty instead.
                                val onClickChanged = dialogComposer.changed(confirm)
                                var onClickWrapper: Any? = dialogComposer.rememberedValue()
                                if (onClickChanged || onClickWrapper === Composer.Empty) {
                                    onClickWrapper = ThunkRunner(confirm)
                                    dialogComposer.updateRememberedValue(onClickWrapper)
                                }

                                val confirmButtonAction = onClickWrapper as Function0<Unit>
                                dialogComposer.endReplaceableGroup()

                                TextButton(confirmButtonAction, null, false, null, null, null, null, null, null, composableLambda(
                                    dialogComposer,
                                    -1933245328,
                                    true,
                                    { _: RowScope, buttonComposer: Composer, buttonChanged: Int ->
                                        if (buttonChanged and 0x11 != 16 || !buttonComposer.skipping) {
                                            val labelLarge = AppTypography.typography(buttonComposer).labelLarge
                                            // confirmText is the text the defaults block resolved:
                                            // either the string resource or the reused
                                            // supportingText.
                                            Text(
                                                confirmText,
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
                        c,
                        907290315,
                        true,
                        { dialogComposer: Composer, changed: Int ->
                            if (changed and 3 != 2 || !dialogComposer.skipping) {
                                Text(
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
                        c,
                        223060010,
                        true,
                        { dialogComposer: Composer, changed: Int ->
                            if (changed and 3 != 2 || !dialogComposer.skipping) {
                                Text(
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
                    c,
                    1772592,
                    0
                )
                confirmText
            }

        // endRestartGroup returns null when nothing in this group can trigger a restart. Otherwise
        // the scope receives AlertDialogRestart with the same arguments, with restartText in place
        // of supportingText, so that only this function is re-run.
        val endRestartGroup = c.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(AlertDialogRestart(
                value,
                label,
                placeholder,
                restartText,
                onConfirm,
                onDismiss,
                compositionFlags
            ) as (Composer, Int) -> Unit)
        }
    }
}
