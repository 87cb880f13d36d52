/*
 * Observes the password error code and routes it to the login fragment: zero clears the field's
 * error, and any other code shows a hint.
 */
package app.login

import androidx.lifecycle.Observer
import com.brisato.commercial_drivers.android.ui.login.LoginFragment

internal class PasswordErrorObserver(private val fragment: LoginFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        // 0 calls clearPasswordError. Other values go to showPasswordHint unchanged.
        if (value == 0) {
            fragment.clearPasswordError()
        } else {
            fragment.showPasswordHint(value)
        }
    }
}
