/*
 * Stores the loading flag, click callback and changed word of one ButtonsKt.LoadingSubmitButton
 * call, then repeats that call whenever invoke receives a Composer.
 */
package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays one ButtonsKt.LoadingSubmitButton call with the captured loading state and callback.
 */
public final class LoadingSubmitButtonRestart implements Function2 {
    public final boolean $isLoading;
    public final int $$changed;
    public final Function0 $onClick;

    public LoadingSubmitButtonRestart(boolean isLoading, Function0 onClick, int changed) {
        this.$isLoading = isLoading;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // There is no default mask here, so the changed word, with its low bit set and passed
        // through updateChangedFlags, is the last argument.
        ButtonsKt.LoadingSubmitButton(this.$isLoading, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
