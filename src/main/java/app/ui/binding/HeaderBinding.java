/*
 * Holds a header's ConstraintLayout root and its title TextView, both supplied by the caller;
 * ProgressLayoutBinding nests it as its header.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding {
    public final ConstraintLayout rootView;
    public final TextView title;

    public HeaderBinding(final ConstraintLayout rootView, final TextView title) {
        this.rootView = rootView;
        this.title = title;
    }
}
