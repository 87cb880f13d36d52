/*
 * Holds the views of a screen built around a FuelPinEntryEditText: prompt and subtitle text, a
 * confirm EditText, a LinearLayout, a ScrollView, and a ConstraintLayout with a
 * CircularProgressIndicator for loading. The caller supplies every view and the constructor only
 * stores it, so fields may be null if the caller passes null.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brisato.commercial_drivers.android.ui.components.FuelPinEntryEditText;

public final class PinEntryBinding {
    public final EditText confirmPin;
    public final LinearLayout layout;
    public final ConstraintLayout loading;
    public final FuelPinEntryEditText pinEntry;
    public final CircularProgressIndicator progress;
    public final ScrollView scrollView;
    public final TextView text;
    public final TextView textSubtitle;

    /**
     * text and textSubtitle are both TextViews, so passing them swapped still compiles; keep the
     * argument order exactly as declared.
     */
    public PinEntryBinding(final ConstraintLayout rootView, final TextView text, final EditText confirmPin, final LinearLayout layout, final TextView textSubtitle, final ScrollView scrollView, final ConstraintLayout loading, final FuelPinEntryEditText pinEntry, final CircularProgressIndicator progress) {
        this.text = text;
        this.confirmPin = confirmPin;
        this.layout = layout;
        this.textSubtitle = textSubtitle;
        this.scrollView = scrollView;
        this.loading = loading;
        this.pinEntry = pinEntry;
        this.progress = progress;
    }
}
