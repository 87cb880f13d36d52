package app.errors

import android.view.View
import androidx.fragment.app.j

class RetryClickListener(private val fragment: ErrorDialogs.ErrorDialogFragment) :
    View.OnClickListener {
    /**
     * The action runs before j(false, false) is called on the fragment.
     */
    override fun onClick(v: View) {
        fragment.onAction()
        fragment.j(false, false)
    }
}
