/*
 * View click listener that runs the stored block on each click.
 */
package app.ui.buttons

import android.view.View

class BlockClickListener(
    private val block: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        block()
    }
}
