/*
 * Clicking schedules DismissAfterDelayAction to run after 500 ms, which sends the fragment to the
 * privacy splash screen.
 */
package app.changepassword.hilt

import android.view.View
import app.ui.util.postDelayed
import com.brisato.commercial_drivers.android.ui.change_password.ChangePasswordFragment

class ChangePasswordClickListener(@JvmField val fragment: ChangePasswordFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        postDelayed(500L, DismissAfterDelayAction(fragment))
    }
}
