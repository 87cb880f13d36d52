/*
 * Keeps the text, content description, two colors and changed word for one
 * UppercaseLabelKt.UppercaseLabel call, and repeats that call on each invoke with the given
 * Composer.
 */
package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays one UppercaseLabel call with the captured text, description and colors.
 */
public final class PinHeaderContent implements Function2 {
    public final long $borderColor;
    public final int $$changed;
    public final long $textColor;
    public final String $text;
    public final String $contentDescription;

    /**
     * Constructor order differs from field and call order: the changed word comes first, then
     * borderColor, textColor, text and contentDescription.
     */
    public PinHeaderContent(int changed, long borderColor, long textColor, String text, String contentDescription) {
        this.$text = text;
        this.$contentDescription = contentDescription;
        this.$borderColor = borderColor;
        this.$textColor = textColor;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The low bit is set before updateChangedFlags. The call below ends with a constant 0
        // rather than a stored value.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        long borderColor = this.$borderColor;
        long textColor = this.$textColor;
        // Both colors are longs, so swapping borderColor and textColor still compiles. Keep this
        // order.
        UppercaseLabelKt.UppercaseLabel(this.$text, this.$contentDescription, borderColor, textColor, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
