package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays one ButtonsKt.SwitchButton call with the captured checked state and callback.
 */
public final class SwitchContent implements Function2 {
    public final boolean $checked;
    public final int $$changed;
    public final Function0 $onCheckedChange;

    public SwitchContent(boolean checked, Function0 onCheckedChange, int changed) {
        this.$checked = checked;
        this.$onCheckedChange = onCheckedChange;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Only the stored flags are used, with the low bit set. The incoming int is ignored.
        ButtonsKt.ButtonWithNoText(this.$checked, this.$onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
