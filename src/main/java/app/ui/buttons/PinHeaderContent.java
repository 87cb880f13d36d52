package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays one UppercaseLabel call with the captured text, title and colors.
 */
public final class PinHeaderContent implements Function2 {
    public final long $contentColor;
    public final int $$changed;
    public final long $labelColor;
    public final String $text;
    public final String $title;

    public PinHeaderContent(int changed, long contentColor, long labelColor, String text, String title) {
        this.$text = text;
        this.$title = title;
        this.$contentColor = contentColor;
        this.$labelColor = labelColor;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        long contentColor = this.$contentColor;
        long labelColor = this.$labelColor;
        // Both colors are longs, so swapping contentColor and labelColor still compiles. Keep this
        // order.
        UppercaseLabelKt.UppercaseLabel(this.$text, this.$title, contentColor, labelColor, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
