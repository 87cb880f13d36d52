/*
 * Click handler that runs the fragment's own validation first; a failed validation only ends the
 * loading state.
 */
package app.changepassword.hilt

import android.view.View
import app.startup.LocalStorage
import app.storage.StorageKeys
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.change_password.ChangePasswordFragment

class PasswordMatchValidator(@JvmField val fragment: ChangePasswordFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        if (fragment.validatePassword()) {
            // On a passing validation, a typed text that differs from the password stored in
            // LocalStorage preferences posts R.string.error_current_password as the result, and a
            // match posts 0.
            fragment.viewModel.mutableResult.setValue(
                if (LocalStorage.prefs?.getString(
                        StorageKeys.password.name,
                        ""
                    ) as String != fragment.binding.input.text.toString()
                )
                    R.string.error_current_password
                else
                    0
            )
        } else {
            fragment.setLoading(false)
        }
    }
}
