/*
 * Navigates along the action_loginFragment_to_dawfNoConfirmationFragment action of the navigation
 * graph whenever the listened view is clicked.
 */
package app.login

import android.view.View
import androidx.navigation.fragment.findNavController
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.login.LoginFragment

class NavigateClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigate(R.id.action_loginFragment_to_dawfNoConfirmationFragment)
    }
}
