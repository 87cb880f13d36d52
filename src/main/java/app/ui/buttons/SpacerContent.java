package app.ui.buttons;

import N.L0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerContent implements Function2 {
    public final int $$changed;

    public SpacerContent(int changed) {
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        N.l_2 composer = (N.l_2) composerObject;
        ((Integer) changedObject).intValue();
        // Spacer takes the flags before the composer, unlike the other calls in this package.
        FillSpacers.Spacer(L0_2.a(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
