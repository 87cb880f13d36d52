package app.ui.buttons;

import N.L0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays one FillSpacers.SpacerWithSize call with the captured modifier.
 */
public final class ModifierContent implements Function2 {
    public final int $$changed;
    public final androidx.compose.ui.d_2 $modifier;

    public ModifierContent(androidx.compose.ui.d_2 modifier, int changed) {
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        N.l_2 composer = (N.l_2) composerObject;
        ((Integer) changedObject).intValue();
        int updatedChanged = L0_2.a(this.$$changed | 1);
        androidx.compose.ui.d_2 modifier = this.$modifier;
        // The argument order here is modifier, composer, flags.
        FillSpacers.SpacerWithSize(modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
