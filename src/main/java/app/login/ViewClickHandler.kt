/*
 * Submits the login on every call, whatever view is passed in.
 */
package app.login

import android.view.View
import com.brisato.commercial_drivers.android.ui.login.LoginFragment

internal class ViewClickHandler(private val fragment: LoginFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.submitLogin()
    }
}
