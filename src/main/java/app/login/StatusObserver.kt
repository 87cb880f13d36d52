package app.login

import androidx.lifecycle.Observer
import com.brisato.commercial_drivers.android.ui.login.LoginFragment

internal class StatusObserver(private val fragment: LoginFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        // 0 calls showPasswordError. Other values go to showPasswordHint unchanged.
        if (value == 0) {
            fragment.showPasswordError()
        } else {
            fragment.showPasswordHint(value)
        }
    }
}
