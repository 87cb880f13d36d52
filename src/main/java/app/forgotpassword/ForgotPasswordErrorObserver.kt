/*
 * Handles each result code from the forgot-password request. Loading stops first. The first flag
 * from signPair moves to the success screen, and the second shows the code as a PIN error.
 */
package app.forgotpassword

import androidx.lifecycle.Observer
import app.errors.ImmersiveBaseFragment
import app.nav.NavControllerLookup
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.forgot_password.ForgotPasswordFragment

class ForgotPasswordErrorObserver(private val fragment: ForgotPasswordFragment) : Observer<Int> {

    override fun onChanged(errorCode: Int) {
        fragment.setLoading(false)
        val errorType = ImmersiveBaseFragment.signPair(errorCode)
        // The first flag wins when both are set. When neither is set, only the loading stops.
        when {
            errorType.first -> NavControllerLookup.findNavController(fragment).navigate(R.id.action_ForgotPasswordFragment_to_ForgotPasswordSuccessFragment)
            errorType.second -> fragment.showPinError(errorCode)
        }
    }
}
