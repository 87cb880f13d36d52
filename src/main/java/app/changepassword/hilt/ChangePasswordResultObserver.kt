/*
 * Reacts to the change-password result code by first ending the loading state, then splitting the
 * code with signPair. On success it clears the input error, disables the button and moves to the
 * success screen after 500 ms; on error it shows the code as a password error.
 */
package app.changepassword.hilt

import androidx.lifecycle.Observer
import app.errors.signPair
import app.ui.util.postDelayed
import com.brisato.commercial_drivers.android.ui.change_password.ChangePasswordFragment

class ChangePasswordResultObserver(@JvmField val fragment: ChangePasswordFragment) :
    Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.setLoading(false)
        val (isSuccess, isError) = value.signPair()
        when {
            isSuccess -> {
                fragment.binding.input.error = null
                fragment.button.isEnabled = false
                postDelayed(500L, NavigateAfterDelayAction(fragment))
            }
            isError -> fragment.showPasswordError(value)
        }
    }
}
