/*
 * Holds one LinearLayout given by the caller, with no lookup or null check.
 */
package app.ui.binding;

import android.widget.LinearLayout;

public final class ContainerBinding {
    public final LinearLayout container;

    public ContainerBinding(final LinearLayout container) {
        this.container = container;
    }
}
