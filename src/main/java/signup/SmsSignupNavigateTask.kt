package signup

import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.signup.SignupSMSFragment
import app.nav.NavControllerLookup

class SmsSignupNavigateTask(val fragment: SignupSMSFragment) : Runnable {
    override fun run() {
        // Its NavController is looked up at call time, so a fragment the user has left in the
        // meantime (detached) does not navigate.
        if (!fragment.isAdded) return
        NavControllerLookup.findNavController(fragment).navigate(R.id.action_singupSMSFragment_to_signupSuccessFragment, null, null)
    }
}
