package signup

import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.signup.SignupSMSFragment
import app.nav.NavControllerLookup

class SmsSignupNavigateTask(val fragment: SignupSMSFragment) : Runnable {
    override fun run() {
        // Must run while the fragment is attached, since its NavController is looked up at call
        // time.
        NavControllerLookup.findNavController(fragment).navigate(R.id.action_singupSMSFragment_to_signupSuccessFragment, null, null)
    }
}
