/*
 * On click, calls navigateUp twice, so the user climbs two destinations rather than one; the
 * clicked view is not used.
 */
package signup

import android.view.View
import app.nav.NavControllerLookup.Companion.findNavController
import com.brisato.commercial_drivers.android.ui.signup.SignupNoCardFragment

class SignupNoCardClickListener(
    private val fragment: SignupNoCardFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        findNavController(fragment).navigateUp()
        findNavController(fragment).navigateUp()
    }
}
