/*
 * Stores the eleven arguments of one TextFieldKt.textField call, plus its two changed words and
 * default mask, and makes that call again with each Composer passed to invoke. The constructor
 * only assigns fields, so the same objects, including both callbacks, the icon lambdas and the
 * ResultState, are sent on every replay. Nothing here is recomputed except the two flag words.
 */
package app.ui.buttons;

import androidx.compose.foundation.text.KeyboardOptions;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays one TextFieldKt.textField call. All eleven captured arguments go through in constructor
 * order.
 */
public final class PinFieldFullContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    /**
     * Bit mask forwarded unchanged as the last argument of textField.
     */
    public final int $$default;
    public final KeyboardOptions $keyboardOptions;
    public final boolean $enabled;
    public final ResultState $resultState;
    public final Function2 $leadingIcon;
    public final String $label;
    public final androidx.compose.ui.Modifier $modifier;
    public final Function1 $onImeAction;
    public final Function1 $onValueChange;
    public final androidx.compose.ui.text.input.VisualTransformation $visualTransformation;
    public final Function2 $trailingIcon;
    public final String $value;

    /**
     * Parameters arrive in textField's order, followed by the two changed words and the mask.
     * onValueChange and onImeAction are both Function1, and leadingIcon and trailingIcon are both
     * Function2, so swapping either pair would still compile.
     */
    public PinFieldFullContent(String value, Function1 onValueChange, String label, androidx.compose.ui.Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, KeyboardOptions keyboardOptions, androidx.compose.ui.text.input.VisualTransformation visualTransformation, ResultState resultState, Function1 onImeAction, int changed, int changed1, int defaults) {
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$label = label;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$keyboardOptions = keyboardOptions;
        this.$visualTransformation = visualTransformation;
        this.$resultState = resultState;
        this.$onImeAction = onImeAction;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The first argument must be a Composer or this cast throws ClassCastException. The
        // Integer second argument is only unboxed and has no effect on the call.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The first flag word gets its low bit set. The second goes through updateChangedFlags without it, and
        // $$default is passed unchanged. The two leading Strings, value and label, would still
        // compile if swapped.
        TextFieldKt.textField(this.$value, this.$onValueChange, this.$label, this.$modifier, this.$enabled, this.$leadingIcon, this.$trailingIcon, this.$keyboardOptions, this.$visualTransformation, this.$resultState, this.$onImeAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
