package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays one ListDivider call with the captured modifier, padding, line color and
 * alpha.
 */
public final class IndicatorContent implements Function2 {
    public final int $$changed;
    public final int defaults;
    public final androidx.compose.foundation.layout.PaddingValues padding;
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final float alpha;

    public IndicatorContent(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValues padding, long color, float alpha, int changed, int defaults) {
        this.modifier = modifier;
        this.padding = padding;
        this.color = color;
        this.alpha = alpha;
        this.$$changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Only the first flag word gets its low bit set. defaults is passed through untouched.
        ListDividerKt.ListDivider(this.modifier, this.padding, this.color, this.alpha, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
