/*
 * Turns loading off for every value from the phone step. It moves on to the OTP screen only when
 * signPair's first flag is set, and otherwise the user stays on the phone screen.
 */
package app.forgotpassword

import androidx.lifecycle.Observer
import app.errors.ImmersiveBaseFragment
import app.nav.NavControllerLookup
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.forgot_password.ForgotPasswordPhoneFragment

class PhoneNavigationObserver(private val fragment: ForgotPasswordPhoneFragment): Observer<Int> {

    override fun onChanged(value: Int) {
        fragment.setLoading(false)
        val pair = ImmersiveBaseFragment.signPair(value)
        if (pair.first) {
            NavControllerLookup.findNavController(fragment).navigate(R.id.action_ForgotPasswordHomeFragment_to_ForgotPasswordOtpFragment)
        }
    }
}
