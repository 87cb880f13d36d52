/*
 * Forwards a click on a saved card row to the adapter's item-click handler.
 */
package app.login

import android.view.View

class CardClickListener(
    private val adapter: MaskedCardAdapter,
    private val card: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemClick(card)
    }
}
