/*
 * Adapts a plain block into a View.OnClickListener, calling it on each click.
 */
package app.ui.buttons

import android.view.View

class BlockClickListenerLast(
    private val block: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        block()
    }
}
