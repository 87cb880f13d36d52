/*
 * Gathers the sign-up form's views into final fields so callers reach each input, label and layout
 * directly. The constructor only stores what it is given.
 */
package app.ui.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The sign-up form (signup_form_fragment): card number, name and PIN, each with its input, the
 * text above or below it that turns red on an error, and its TextInputLayout.
 */
public final class SignupFormBinding {
    /**
     * The scrolling container that holds the whole form.
     */
    public final ScrollView rootView;
    public final TextInputEditText cardNumberInput;
    public final TextView cardNumberLabel;
    public final TextInputLayout cardNumberLayout;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextView nameLabel;
    public final TextInputEditText pinNumberInput;
    public final TextView pinNumberLabel;
    public final TextInputLayout pinNumberLayout;

    /**
     * The three groups do not share one argument order. Card number and PIN pass input, label,
     * layout, but name passes input, layout, label. Because several parameters share a type,
     * swapping two of them still compiles.
     */
    public SignupFormBinding(final ScrollView rootView, final TextInputEditText cardNumberInput, final TextView cardNumberLabel, final TextInputLayout cardNumberLayout, final TextInputEditText nameInput, final TextInputLayout nameLayout, final TextView nameLabel, final TextInputEditText pinNumberInput, final TextView pinNumberLabel, final TextInputLayout pinNumberLayout) {
        this.rootView = rootView;
        this.cardNumberInput = cardNumberInput;
        this.cardNumberLabel = cardNumberLabel;
        this.cardNumberLayout = cardNumberLayout;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.nameLabel = nameLabel;
        this.pinNumberInput = pinNumberInput;
        this.pinNumberLabel = pinNumberLabel;
        this.pinNumberLayout = pinNumberLayout;
    }
}
