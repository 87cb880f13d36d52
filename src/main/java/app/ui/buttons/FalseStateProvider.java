package app.ui.buttons;

import N.A1_2;
import N.o1_2;

import kotlin.jvm.functions.Function0;

/**
 * Each call passes Boolean.FALSE to o1_2.g as the initial value.
 */
public final class FalseStateProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Boolean initial = Boolean.FALSE;
        return o1_2.g(initial, A1_2.a);
    }
}
