/*
 * Mirrors a card-number error code onto the signup screen: 0 clears the error, and any other value
 * is shown as the error.
 */
package signup

import androidx.lifecycle.Observer
import com.brisato.commercial_drivers.android.ui.signup.SignupFragment

class SignupCardErrorObserver(
    private val fragment: SignupFragment,
) : Observer<Int> {
    override fun onChanged(value: Int) {
        if (value == 0) {
            fragment.resetCardNumberError()
        } else {
            fragment.showCardNumberError(value)
        }
    }
}
