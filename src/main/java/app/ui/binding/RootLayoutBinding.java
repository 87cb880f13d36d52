/*
 * Wraps one ConstraintLayout root passed in by the caller; ProgressLayoutBinding holds it as
 * contentView.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootLayoutBinding {
    public final ConstraintLayout rootView;

    public RootLayoutBinding(final ConstraintLayout rootView) {
        this.rootView = rootView;
    }
}
