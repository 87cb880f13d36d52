/*
 * Binds a layout whose root must be a LinearLayout holding a MaterialButton and a
 * CircularProgressIndicator, keeping only the button. bind looks up each child in turn and throws
 * NullPointerException that names the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brisato.commercial_drivers.android.R;

public final class ButtonBinding {
    public final MaterialButton button;

    public ButtonBinding(final MaterialButton button) {
        this.button = button;
    }

    public static ButtonBinding bind(final View view) {
        // id of the view that is currently being looked up, reported if it is missing
        int id = R.id.button;
        final MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button);
        if (materialButton != null) {
            id = R.id.progress;
            // The progress indicator is only checked for presence; if it is missing, id already
            // holds R.id.progress, so the error names it.
            if ((CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress) != null) {
                // the root view has to be a LinearLayout
                final LinearLayout rootView = (LinearLayout) view;
                return new ButtonBinding(materialButton);
            }
        }
        // Reached when either lookup fails; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
