/*
 * Delayed action, scheduled after a successful result, that moves from the change-password
 * fragment to the success screen through its NavController, with no arguments or options.
 */
package app.changepassword.hilt

import app.nav.NavControllerLookup
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.change_password.ChangePasswordFragment

class NavigateAfterDelayAction(@JvmField val fragment: ChangePasswordFragment) : () -> Unit {
    override fun invoke() {
        NavControllerLookup.findNavController(fragment)
            .navigate(
                R.id.action_change_password_success,
                null, null
            )
    }
}
