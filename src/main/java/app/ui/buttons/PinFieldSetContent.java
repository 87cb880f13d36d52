package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays one AlertDialogScreen.ConfirmDialog call with the captured texts and both callbacks.
 */
public final class PinFieldSetContent implements Function2 {
    public final int $$changed;
    public final String $dismissText;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final String $placeholder;
    public final String $title;
    public final String $value;

    public PinFieldSetContent(String value, String title, String placeholder, String dismissText, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.$value = value;
        this.$title = title;
        this.$placeholder = placeholder;
        this.$dismissText = dismissText;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function0 onConfirm = this.$onConfirm;
        Function0 onDismiss = this.$onDismiss;
        // Four String arguments come in a row, and swapping any two still compiles. Keep the order
        // value, title, placeholder, dismissText.
        AlertDialogScreen.AlertDialog(this.$value, this.$title, this.$placeholder, this.$dismissText, onConfirm, onDismiss, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
