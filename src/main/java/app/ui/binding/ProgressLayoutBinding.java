/*
 * Holds a screen's views built from caller-supplied parts: text, two ProgressBars for progress and
 * loading, two ImageViews, an inner ConstraintLayout, and a nested HeaderBinding and
 * RootLayoutBinding. Nothing is looked up here, so the nested bindings must be built first and
 * then passed in.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressLayoutBinding {
    public final ImageView backgroundIcon;
    public final ConstraintLayout constraintLayout;
    public final RootLayoutBinding contentView;
    public final HeaderBinding header;
    public final ImageView handleIcon;
    public final ProgressBar loading;
    public final ProgressBar progress;
    public final TextView text;

    /**
     * progress and loading are both ProgressBars, and backgroundIcon and handleIcon are both
     * ImageViews, so a swapped pair still compiles; keep the declared order.
     */
    public ProgressLayoutBinding(final ConstraintLayout rootView, final TextView text, final HeaderBinding header, final RootLayoutBinding contentView, final ConstraintLayout constraintLayout, final ImageView backgroundIcon, final ImageView handleIcon, final ProgressBar progress, final ProgressBar loading) {
        this.text = text;
        this.header = header;
        this.contentView = contentView;
        this.constraintLayout = constraintLayout;
        this.backgroundIcon = backgroundIcon;
        this.handleIcon = handleIcon;
        this.progress = progress;
        this.loading = loading;
    }
}
