package app.changepassword.hilt

import app.ui.util.navigateWithDefaults
import com.brisato.commercial_drivers.android.ui.change_password.ChangePasswordFragment

class DismissAfterDelayAction(@JvmField val fragment: ChangePasswordFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateWithDefaults()
    }
}
