/*
 * Observes an error code and always turns the fragment's loading state off. It shows
 * ErrorDialogs.showLoading only when signPair reports an error and no card verification is
 * pending.
 */
package app.login

import androidx.lifecycle.Observer
import app.errors.ErrorDialogs
import app.errors.signPair
import com.brisato.commercial_drivers.android.ui.login.LoginFragment

class ErrorMessageObserver(private val fragment: LoginFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.setLoading(false)
        val (error, _) = value.signPair()

        if (error && !fragment.awaitingCardVerification) {
            ErrorDialogs.showLoading(fragment.requireContext())
        }
    }
}
