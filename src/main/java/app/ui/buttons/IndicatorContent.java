package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays one ProgressIndicator.Indicator call with the captured modifier, state, stroke color and
 * width.
 */
public final class IndicatorContent implements Function2 {
    public final int $$changed;
    public final int changedTwo;
    public final androidx.compose.foundation.layout.PaddingValues indicatorState;
    public final androidx.compose.ui.Modifier modifier;
    public final long strokeColor;
    public final float strokeWidth;

    public IndicatorContent(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValues indicatorState, long strokeColor, float strokeWidth, int changed, int changedTwo) {
        this.modifier = modifier;
        this.indicatorState = indicatorState;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.$$changed = changed;
        this.changedTwo = changedTwo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Only the first flag word gets its low bit set. changedTwo is passed through untouched.
        ProgressIndicatorKt.ProgressIndicator(this.modifier, this.indicatorState, this.strokeColor, this.strokeWidth, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.changedTwo);
        return Unit.INSTANCE;
    }
}
