/*
 * Replays one SmallSpinner call. It keeps only the first call's flags, and each invoke passes the
 * given composer and those flags, with the low bit set, to LoadingSpinners.SmallSpinner.
 */
package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SmallSpinnerRestart implements Function2 {
    public final int $$changed;

    public SmallSpinnerRestart(int changed) {
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        LoadingSpinners.INSTANCE.SmallSpinner(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
