/*
 * Holds the views of a screen built around an SMSEntryEditText: a ScrollView, a LinearLayout,
 * prompt, timer and help text, and a nested ButtonBinding for its button. Every view comes from
 * the caller and is stored without checks.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brisato.commercial_drivers.android.ui.components.SMSEntryEditText;

public final class SmsEntryBinding {
    public final ButtonBinding buttons;
    public final TextView helpText;
    public final LinearLayout rootView;
    public final ScrollView scrollView;
    public final SMSEntryEditText smsEntry;
    public final TextView text;
    public final TextView timerText;

    /**
     * The first parameter is the ScrollView, not the LinearLayout, and the three TextViews take
     * the text, timerText and helpText positions, so keep the order exactly.
     */
    public SmsEntryBinding(final ScrollView scrollView, final SMSEntryEditText smsEntry, final LinearLayout rootView, final TextView text, final ButtonBinding buttons, final TextView timerText, final TextView helpText) {
        this.scrollView = scrollView;
        this.smsEntry = smsEntry;
        this.rootView = rootView;
        this.text = text;
        this.buttons = buttons;
        this.timerText = timerText;
        this.helpText = helpText;
    }
}
