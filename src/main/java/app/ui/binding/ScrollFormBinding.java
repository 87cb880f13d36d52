package app.ui.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the seller code input together with its label and its TextInputLayout.
 */
public final class ScrollFormBinding {
    public final TextInputEditText sellerCode;
    public final TextView sellerCodeLabel;
    public final TextInputLayout sellerCodeLayout;

    public ScrollFormBinding(final ScrollView scrollView, final TextInputEditText sellerCode, final TextView sellerCodeLabel, final TextInputLayout sellerCodeLayout) {
        this.sellerCode = sellerCode;
        this.sellerCodeLabel = sellerCodeLabel;
        this.sellerCodeLayout = sellerCodeLayout;
    }
}
