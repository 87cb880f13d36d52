/*
 * Runs the wrapped block whenever the view is clicked, ignoring the view itself.
 */
package app.ui.buttons

import android.view.View

class BlockClickListenerAlt(
    private val block: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        block()
    }
}
