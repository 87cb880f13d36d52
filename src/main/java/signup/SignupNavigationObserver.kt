/*
 * Stops loading on every result and, only when the code is 0, moves from signup to the phone-entry
 * screen; other codes leave the user here.
 */
package signup

import androidx.lifecycle.Observer
import app.nav.NavControllerLookup.Companion.findNavController
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.signup.SignupFragment

class SignupNavigationObserver(
    private val fragment: SignupFragment,
) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.setLoading(false)
        if (value == 0) {
            findNavController(fragment).navigate(R.id.action_Signup_to_EnterPhone, null, null)
        }
    }
}
