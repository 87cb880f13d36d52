/*
 * Forwards each click to the fragment's onAction without dismissing the fragment.
 */
package app.errors

import android.view.View

class ActionClickListener(private val fragment: InfoDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.onAction()
    }
}
