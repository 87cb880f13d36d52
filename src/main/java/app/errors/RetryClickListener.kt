package app.errors

import android.view.View

class RetryClickListener(private val fragment: ErrorDialogs.ErrorDialogFragment) :
    View.OnClickListener {
    /**
     * The action runs before dismiss() is called on the fragment.
     */
    override fun onClick(v: View) {
        fragment.onAction()
        fragment.dismiss()
    }
}
