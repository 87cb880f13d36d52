package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of one text-input field. logo is the nested binding for the field's image.
 */
public final class InputFieldBinding {
    public final TextInputEditText input;
    public final TextView inputHint;
    public final TextInputLayout inputLayout;
    public final ImageBinding logo;

    public InputFieldBinding(final LinearLayout rootView, final ImageBinding logo, final TextInputEditText input, final TextView inputHint, final TextInputLayout inputLayout) {
        this.logo = logo;
        this.input = input;
        this.inputHint = inputHint;
        this.inputLayout = inputLayout;
    }
}
