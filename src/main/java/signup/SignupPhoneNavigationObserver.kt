/*
 * Stops loading for every phone-submission result and opens the authorization screen only when
 * signPair's first element is true; otherwise the user stays on the phone screen.
 */
package signup

import androidx.lifecycle.Observer
import app.errors.signPair
import app.nav.NavControllerLookup.Companion.findNavController
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.signup.SignupPhoneFragment

class SignupPhoneNavigationObserver(
    private val fragment: SignupPhoneFragment,
) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.setLoading(false)
        val result = value.signPair()
        if (result.first) {
            findNavController(fragment).navigate(R.id.action_SignupPhone_to_SignupAuthorize, null, null)
        }
    }
}
