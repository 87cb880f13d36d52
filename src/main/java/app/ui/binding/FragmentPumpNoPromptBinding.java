package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the pump number screen (fragment_fuel_prompt_pump_no): the title, which shows
 * the station, the error message and its container, and the pump number field with its layout.
 */
public final class FragmentPumpNoPromptBinding {
    public final ScrollView rootView;
    public final TextView title;
    public final LinearLayout errorContainer;
    public final TextView errorMessage;
    public final TextInputEditText pumpNumberInput;
    public final TextInputLayout pumpNumberLayout;

    public FragmentPumpNoPromptBinding(final ScrollView rootView, final TextView title, final LinearLayout errorContainer, final TextView errorMessage, final TextInputEditText pumpNumberInput, final TextInputLayout pumpNumberLayout) {
        this.rootView = rootView;
        this.title = title;
        this.errorContainer = errorContainer;
        this.errorMessage = errorMessage;
        this.pumpNumberInput = pumpNumberInput;
        this.pumpNumberLayout = pumpNumberLayout;
    }
}
