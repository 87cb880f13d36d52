/*
 * Wraps a Function0 so that each invoke runs the captured action once and then returns
 * Unit.INSTANCE instead of the action's result.
 */
package app.ui.buttons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {
    public final Function0 $action;

    public CallbackRunner(Function0 action) {
        this.$action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
