/*
 * Ends the fragment's inline loading state for each result, then shows the ErrorDialogs loading
 * dialog when signPair's first element is true.
 */
package signup

import androidx.lifecycle.Observer
import app.errors.ErrorDialogs.showLoading
import app.errors.signPair
import com.brisato.commercial_drivers.android.ui.signup.SignupFragment

class SignupProgressObserver(
    private val fragment: SignupFragment,
) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.setLoading(false)
        val result = value.signPair()
        if (result.first) {
            showLoading(fragment.requireContext())
        }
    }
}
