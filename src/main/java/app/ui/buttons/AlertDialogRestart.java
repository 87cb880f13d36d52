/*
 * Stores the arguments of one AlertDialogScreen.AlertDialog call so Compose can run that call
 * again. invoke replays it with the stored texts, both callbacks and the composer it is handed.
 */
package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays one AlertDialogScreen.AlertDialog call with the captured texts and both callbacks.
 */
public final class AlertDialogRestart implements Function2 {
    public final int $$changed;
    public final String $supportingText;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final String $placeholder;
    public final String $label;
    public final String $value;

    /**
     * Arguments arrive as value, label, placeholder, supportingText, then onConfirm, onDismiss and
     * changed, and each is stored in the matching $-prefixed field.
     */
    public AlertDialogRestart(String value, String label, String placeholder, String supportingText, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.$value = value;
        this.$label = label;
        this.$placeholder = placeholder;
        this.$supportingText = supportingText;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Bit 1 is ORed into the flags captured at construction before updateChangedFlags derives
        // the value passed on; for example, captured 0 becomes 1 first.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function0 onConfirm = this.$onConfirm;
        Function0 onDismiss = this.$onDismiss;
        // Four String arguments come in a row, and swapping any two still compiles. Keep the order
        // value, label, placeholder, supportingText.
        AlertDialogScreen.AlertDialog(this.$value, this.$label, this.$placeholder, this.$supportingText, onConfirm, onDismiss, composer, updatedChanged);
        // Function2 must return an Object, so the replay hands back Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
