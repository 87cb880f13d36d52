/*
 * Stores the text, click callback, modifier, two colors and changed word of one
 * ButtonsKt.ButtonWithLabel call, and reissues that call each time invoke runs with a Composer.
 * Unlike the other button replays it carries no enabled flag and no default mask, so
 * ButtonWithLabel receives the changed word as its last argument.
 */
package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonWithLabelRestart implements Function2 {
    public final int $$changed;
    public final long $color;
    public final long $contentColor;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function0 $onClick;
    public final String $text;

    public ButtonWithLabelRestart(String text, Function0 onClick, androidx.compose.ui.Modifier modifier, long color, long contentColor, int changed) {
        this.$text = text;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$color = color;
        this.$contentColor = contentColor;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Sets the lowest bit of the stored word before updateChangedFlags rewrites it. The
        // Integer passed to invoke plays no part in this value.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        androidx.compose.ui.Modifier modifier = this.$modifier;
        long color = this.$color;
        long contentColor = this.$contentColor;
        ButtonsKt.ButtonWithLabel(this.$text, this.$onClick, modifier, color, contentColor, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
