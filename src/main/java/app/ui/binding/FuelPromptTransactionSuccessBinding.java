package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the sale result screen (fuel_prompt_transaction_success): its button, icon,
 * title and message, and the root.
 */
public final class FuelPromptTransactionSuccessBinding {
    public final Button button;
    public final ImageView icon;
    public final TextView title;
    public final TextView message;
    public final ConstraintLayout root;

    public FuelPromptTransactionSuccessBinding(final Button button, final ImageView icon, final TextView title, final TextView message, final ConstraintLayout root) {
        this.button = button;
        this.icon = icon;
        this.message = message;
        this.title = title;
        this.root = root;
    }
}
