/*
 * Groups the error dialog's views as final fields so callers reach them directly; root is the
 * layout that holds the rest.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of fragment_error_dialog: its button, image, title and subtitle.
 */
public final class ErrorDialogBinding {
    public final Button button;
    public final ImageView image;
    public final TextView subtitle;
    public final TextView title;
    public final ConstraintLayout root;

    /**
     * Each argument is stored in the field of the same name, and subtitle comes before title in
     * the argument order.
     */
    public ErrorDialogBinding(final Button button, final ImageView image, final TextView subtitle, final TextView title, final ConstraintLayout root) {
        this.button = button;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
        this.root = root;
    }
}
