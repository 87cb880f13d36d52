/*
 * Sends the user from the signup fork screen to the name-entry step when the card option is
 * clicked; the clicked view is ignored.
 */
package signup

import android.view.View
import app.nav.NavControllerLookup.Companion.findNavController
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.signup.SignupForkFragment

class SignupForkCardClickListener(
    private val fragment: SignupForkFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        findNavController(fragment).navigate(R.id.action_SignupFork_to_SignupName, null, null)
    }
}
