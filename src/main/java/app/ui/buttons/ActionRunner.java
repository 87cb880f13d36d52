/*
 * Wraps a Function0 so that invoking it runs the wrapped action and returns Unit.INSTANCE,
 * dropping whatever the action itself returned.
 */
package app.ui.buttons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final Function0 $action;

    public ActionRunner(Function0 action) {
        this.$action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
