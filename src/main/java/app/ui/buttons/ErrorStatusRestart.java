/*
 * Captures the int and changed word of one TextFieldKt.showErrorStatus call, and repeats that call
 * with the Composer handed to invoke, returning Unit.
 */
package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays one TextFieldKt.showErrorStatus call with the captured int.
 */
public final class ErrorStatusRestart implements Function2 {
    public final int $value;
    public final int $$changed;

    public ErrorStatusRestart(int value, int changed) {
        this.$value = value;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The low bit is set on the stored word before updateChangedFlags. The Integer given to
        // invoke is unboxed but otherwise unused.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TextFieldKt.showErrorStatus(this.$value, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
