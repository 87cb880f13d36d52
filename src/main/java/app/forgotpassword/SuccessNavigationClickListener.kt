/*
 * Click listener for the success screen that follows the nav graph action back to the login
 * screen, whichever view was clicked.
 */
package app.forgotpassword

import android.view.View
import app.nav.NavControllerLookup
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.forgot_password.ForgotPasswordSuccessFragment

class SuccessNavigationClickListener(private val fragment: ForgotPasswordSuccessFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        NavControllerLookup.findNavController(fragment).navigate(R.id.action_ForgotPasswordSuccessFragment_to_LoginFragment)
    }
}
