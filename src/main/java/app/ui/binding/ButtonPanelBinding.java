/*
 * Holds a panel's LinearLayout root, button, title and description text, all passed in already
 * found; the constructor stores them without any lookup or null check.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ButtonPanelBinding {
    public final Button button;
    public final TextView description;
    public final LinearLayout rootView;
    public final TextView title;

    public ButtonPanelBinding(final LinearLayout rootView, final Button button, final TextView title, final ImageView imageView, final TextView description) {
        this.rootView = rootView;
        this.button = button;
        this.title = title;
        this.description = description;
    }
}
