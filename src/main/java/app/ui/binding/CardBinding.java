/*
 * Wraps one CardView passed in by the caller; no lookup or checks happen here.
 */
package app.ui.binding;

import androidx.cardview.widget.CardView;

public final class CardBinding {
    public final CardView card;

    public CardBinding(final CardView card) {
        this.card = card;
    }
}
