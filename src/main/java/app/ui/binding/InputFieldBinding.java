/*
 * Inflates a layout and collects its input field, hint text and TextInputLayout together with a
 * nested logo binding, with the root cast to LinearLayout. The logo goes through ImageBinding.bind
 * on the view with id logo, so that view must contain a child with id image or inflation ends in
 * NullPointerException. The other three views come from findViewById without checks and are null
 * if the layout lacks them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brisato.commercial_drivers.android.R;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFieldBinding {
    public final TextInputEditText input;
    public final TextView inputHint;
    public final TextInputLayout inputLayout;
    public final ImageBinding logo;

    public final LinearLayout root;

    public InputFieldBinding(final LinearLayout rootView, final ImageBinding logo, final TextInputEditText input, final TextView inputHint, final TextInputLayout inputLayout) {
        this.root = rootView;
        this.logo = logo;
        this.input = input;
        this.inputHint = inputHint;
        this.inputLayout = inputLayout;
    }

    /** Inflates the change-password layout (fragment_change_password) and binds its views. */
    public static InputFieldBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // When attachToParent is true the inflater returns the parent instead of the inflated
        // root, so the LinearLayout cast and the lookups below then apply to the parent.
        final View view = inflater.inflate(R.layout.fragment_change_password, parent, attachToParent);
        return new InputFieldBinding((LinearLayout) view, ImageBinding.bind(view.findViewById(R.id.logo)),
                view.findViewById(R.id.input), view.findViewById(R.id.inputHint), view.findViewById(R.id.inputLayout));
    }
}
