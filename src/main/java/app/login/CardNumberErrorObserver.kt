package app.login

import androidx.lifecycle.Observer
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.login.LoginFragment

class CardNumberErrorObserver(private val fragment: LoginFragment) : Observer<Int> {

    override fun onChanged(error: Int) {
        // 0 calls clearCardNumberError. Any other value is used as a string resource id for the
        // helper text.
        if (error == 0) {
            fragment.clearCardNumberError()
        } else {
            fragment.binding.emailLabel.setTextColor(fragment.resources.getColor(R.color.red, null))
            fragment.binding.emailLayout.helperText = fragment.getString(error)
            fragment.binding.emailLayout.setBoxStrokeWidth(0)
            fragment.applyFieldStyle(fragment.binding.cardNoInput)
        }
    }
}
