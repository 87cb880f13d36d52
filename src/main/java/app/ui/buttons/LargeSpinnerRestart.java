/*
 * Replays one large spinner: it keeps the first call's modifier and flags, and each invoke calls
 * LargeSpinner again on the composer it is given.
 */
package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays one LoadingSpinners.LargeSpinner call with the captured modifier.
 */
public final class LargeSpinnerRestart implements Function2 {
    /**
     * The first call's flags; each replay sets their low bit before updateChangedFlags.
     */
    public final int $$changed;
    public final androidx.compose.ui.Modifier $modifier;

    public LargeSpinnerRestart(androidx.compose.ui.Modifier modifier, int changed) {
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // For example, stored flags 0 become 1 before the update; the incoming int is never used.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        androidx.compose.ui.Modifier modifier = this.$modifier;
        // The argument order here is modifier, composer, flags.
        LoadingSpinners.INSTANCE.LargeSpinner(modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
