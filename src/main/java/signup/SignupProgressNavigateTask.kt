/*
 * Runnable that navigates from the sign-up progress screen to the update-password screen, looking
 * up the fragment's NavController when it runs.
 */
package signup

import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.signup.SignupProgressFragment
import app.nav.NavControllerLookup

class SignupProgressNavigateTask(val fragment: SignupProgressFragment) : Runnable {
    override fun run() {
        NavControllerLookup.findNavController(fragment).navigate(R.id.action_signupProgress_to_updatePasswordFragment, null, null)
    }
}
