/*
 * Binds a layout whose root must be a ScrollView, collecting a TextInputEditText, its label and
 * its TextInputLayout by id. bind does the lookups and the constructor stores the results.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import com.brisato.commercial_drivers.android.R;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ScrollFormBinding {
    public final TextInputEditText sellerCode;
    public final TextView sellerCodeLabel;
    public final TextInputLayout sellerCodeLayout;

    public ScrollFormBinding(final ScrollView scrollView, final TextInputEditText sellerCode, final TextView sellerCodeLabel, final TextInputLayout sellerCodeLayout) {
        this.sellerCode = sellerCode;
        this.sellerCodeLabel = sellerCodeLabel;
        this.sellerCodeLayout = sellerCodeLayout;
    }

    /** Binds fragment_signup_phone (a ScrollView holding the phone field). */
    public static ScrollFormBinding bind(final View view) {
        // The root cast throws ClassCastException unless view is a ScrollView; each findViewById
        // result is typed by its constructor parameter, so a child of another type also throws,
        // and a missing one is stored as null.
        return new ScrollFormBinding((ScrollView) view, view.findViewById(R.id.sellerCode), view.findViewById(R.id.sellerCodeLabel), view.findViewById(R.id.sellerCodeLayout));
    }
}
