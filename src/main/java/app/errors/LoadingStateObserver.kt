/*
 * Clears the fragment's loading state on every change; only state 0 also requests a resend,
 * deactivates the SMS entry and hides the root view.
 */
package app.errors

import androidx.lifecycle.Observer
import app.ui.util.hide

class LoadingStateObserver(private val fragment: BaseOtpFragment) : Observer<Int> {
    override fun onChanged(state: Int) {
        fragment.setLoading(false)
        when (state) {
            0 -> {
                fragment.onResendRequested()
                fragment.binding.smsEntry.isActivated = false
                fragment.binding.rootView.hide()
            }
        }
    }
}
