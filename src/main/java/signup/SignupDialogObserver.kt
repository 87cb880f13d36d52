/*
 * Reacts to the signup request result: loading always stops, then signPair decides between opening
 * the OTP screen with a delayed dialog dismissal or dismissing the current dialog.
 */
package signup

import androidx.lifecycle.Observer
import app.errors.ErrorDialogs.currentDialog
import app.errors.signPair
import app.nav.NavControllerLookup.Companion.findNavController
import app.ui.util.postDelayed
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.signup.SignupFragment

class SignupDialogObserver(
    private val fragment: SignupFragment,
) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.setLoading(false)
        val result = value.signPair()
        if (result.first) {
            // On success, navigate to the success screen, then hand DismissLoadingDialogCallback to postDelayed
            // with a 100 ms delay value.
            findNavController(fragment).navigate(R.id.action_SignupName_to_EnterOtp, null, null)
            postDelayed(100L, DismissLoadingDialogCallback())
        } else {
            // Any exception from dismiss is printed and swallowed, so this path never throws out
            // of the observer.
            try {
                currentDialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
