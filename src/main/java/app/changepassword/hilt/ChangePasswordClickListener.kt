package app.changepassword.hilt

import android.view.View
import app.ui.util.postDelayed2
import com.brisato.commercial_drivers.android.ui.change_password.ChangePasswordFragment

class ChangePasswordClickListener(@JvmField val fragment: ChangePasswordFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        postDelayed2(500L, DismissAfterDelayAction(fragment))
    }
}
