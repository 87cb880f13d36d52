/*
 * Keeps the arguments of one ButtonsKt.ButtonWithPadding call, including its PaddingValues and two
 * flag words, and makes the call again with the Composer given to invoke. The constructor stores
 * values only. Every invoke rebuilds the first flag word from the stored int, so repeated calls
 * send the same flags and the same captured objects.
 */
package app.ui.buttons;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays one ButtonsKt.ButtonWithPadding call with the captured text, callback, modifier, colors and
 * padding.
 */
public final class ButtonWithPaddingRestart implements Function2 {
    public final long $color;
    public final long $contentColor;
    public final int $$changed;
    /**
     * Second flag word. It is forwarded as is, without updateChangedFlags and without the low bit
     * that $$changed gets.
     */
    public final int $$changed1;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function0 $onClick;
    public final androidx.compose.foundation.layout.PaddingValues $paddingValues;
    public final String $text;

    public ButtonWithPaddingRestart(String text, Function0 onClick, androidx.compose.ui.Modifier modifier, long color, long contentColor, androidx.compose.foundation.layout.PaddingValues paddingValues, int changed, int changed1) {
        this.$text = text;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$color = color;
        this.$contentColor = contentColor;
        this.$paddingValues = paddingValues;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Argument order matches the constructor. color and contentColor are both long, so
        // swapping them would still compile and silently exchange the colors.
        ButtonsKt.ButtonWithPadding(this.$text, this.$onClick, this.$modifier, this.$color, this.$contentColor, this.$paddingValues, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
