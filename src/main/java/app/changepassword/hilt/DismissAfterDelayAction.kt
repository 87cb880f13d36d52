/*
 * Delayed action that, when invoked, sends the change-password fragment to the privacy splash
 * screen.
 */
package app.changepassword.hilt

import app.ui.util.navigateToPrivacySplash
import com.brisato.commercial_drivers.android.ui.change_password.ChangePasswordFragment

class DismissAfterDelayAction(@JvmField val fragment: ChangePasswordFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateToPrivacySplash()
    }
}
