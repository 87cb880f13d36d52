/*
 * Handles a remove tap on a card row: records the row's absolute adapter position as selected,
 * shows progress in place of the icon, then asks the adapter to remove the card.
 */
package app.login

import android.view.View
import app.ui.util.hide
import app.ui.util.show

class CardItemClickListener(
    private val adapter: MaskedCardAdapter,
    private val holder: MaskedCardAdapter.CardViewHolder,
    private val card: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectedPosition = holder.getAbsoluteAdapterPosition()
        holder.progressView.show()
        holder.iconView.hide()
        adapter.onItemRemove(card)
    }
}
