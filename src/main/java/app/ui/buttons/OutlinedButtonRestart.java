/*
 * Captures the text, click callback, modifier, colors, enabled flag, changed word and default mask
 * for one ButtonsKt.OutlinedButton call, and repeats the call with the Composer passed to invoke.
 * Each replay derives the flags afresh from the stored ints, so the stored values themselves never
 * change between replays.
 */
package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays one ButtonsKt.OutlinedButton call, including the enabled flag.
 */
public final class OutlinedButtonRestart implements Function2 {
    public final boolean $enabled;
    public final long $color;
    public final long $contentColor;
    public final int $$changed;
    /**
     * Forwarded unchanged as the last argument of OutlinedButton.
     */
    public final int $$default;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function0 $onClick;
    public final String $text;

    public OutlinedButtonRestart(String text, Function0 onClick, androidx.compose.ui.Modifier modifier, long color, long contentColor, boolean enabled, int changed, int defaults) {
        this.$text = text;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$color = color;
        this.$contentColor = contentColor;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // color and contentColor are both long and could be swapped without a compile error. Keep
        // the constructor order.
        ButtonsKt.OutlinedButton(this.$text, this.$onClick, this.$modifier, this.$color, this.$contentColor, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
