/*
 * Clears the view model's card number, password and both validity flags, then pops the current
 * destination off the navigation back stack.
 */
package app.login

import android.view.View
import androidx.navigation.fragment.findNavController
import com.brisato.commercial_drivers.android.ui.login.LoginFragment

class ResetClickListener(private val fragment: LoginFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.cardNumber = null
        with(fragment.viewModel) {
            cardNumber = null
            password = null
            cardNumberValid = false
            passwordValid = false
        }
        fragment.findNavController().popBackStack()
    }
}
