package app.changepassword.hilt

import android.view.View
import app.nav.NavControllerLookup
import app.startup.LocalStorage
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.change_password.ChangePasswordSuccessFragment

class ChangePasswordSuccessClickListener(@JvmField val fragment: ChangePasswordSuccessFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Signs in again with the new password: the session ends, login keeps the password it takes.
        LocalStorage.resetStoredValue()
        NavControllerLookup.findNavController(fragment).navigate(
            R.id.action_sign_in_from_change_password, null, null
        )
        fragment.requireActivity().finish()
    }
}
