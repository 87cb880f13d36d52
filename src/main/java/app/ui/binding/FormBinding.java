/*
 * Groups the views of a form screen: icon, two TextInputEditTexts with their labels and layouts, a
 * submit button, a list with empty-state text, and a nested ButtonBinding for the button row.
 * Every view is supplied by the caller and stored as given, so a field holds null whenever the
 * caller passes null.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding {
    public final ButtonBinding buttonsContainer;
    public final TextView emailLabel;
    public final TextInputLayout emailLayout;
    public final TextView emptyText;
    public final TextView footer;
    public final ImageView icon;
    public final LinearLayout layoutContainer;
    public final RecyclerView list;
    public final TextView passwordLabel;
    public final TextInputLayout passwordLayout;
    public final TextView registerGroups;
    public final TextInputEditText sellerCode;
    public final TextInputEditText sellerEmail;
    public final MaterialButton submit;
    public final TextView text;

    /**
     * Arguments are positional and many share a type, such as the several TextViews and the two
     * TextInputEditTexts, so a swapped pair still compiles; keep every call in this exact order.
     */
    public FormBinding(final ConstraintLayout rootView, final ImageView icon, final TextInputEditText sellerCode, final TextView emailLabel, final TextInputLayout emailLayout, final MaterialButton submit, final LinearLayout layoutContainer, final TextView text, final TextInputEditText sellerEmail, final TextView passwordLabel, final TextInputLayout passwordLayout, final ButtonBinding buttonsContainer, final TextView textView, final RecyclerView list, final TextView emptyText) {
        this.icon = icon;
        this.sellerCode = sellerCode;
        this.emailLabel = emailLabel;
        this.emailLayout = emailLayout;
        this.submit = submit;
        this.layoutContainer = layoutContainer;
        this.text = text;
        this.sellerEmail = sellerEmail;
        this.passwordLabel = passwordLabel;
        this.passwordLayout = passwordLayout;
        this.buttonsContainer = buttonsContainer;
        // footer and registerGroups both take the same textView argument, so they refer to one
        // view and a change made through either field shows in the other.
        this.footer = textView;
        this.registerGroups = textView;
        this.list = list;
        this.emptyText = emptyText;
    }
}
