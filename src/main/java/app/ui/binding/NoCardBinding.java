package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The sign-up-without-a-card screen (fragment_signup_nocard): its button and the text that
 * carries the card brand link.
 */
public final class NoCardBinding {
    public final ConstraintLayout root;
    public final Button button;
    public final TextView linkArea;

    public NoCardBinding(final ConstraintLayout root, final Button button, final TextView linkArea) {
        this.root = root;
        this.button = button;
        this.linkArea = linkArea;
    }
}
