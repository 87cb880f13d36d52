/*
 * Passes each password value it receives, unchanged, to the view model's setPassword.
 */
package app.login

import com.brisato.commercial_drivers.android.ui.login.LoginFragment

class OnPasswordChanged(private val fragment: LoginFragment) : Function1<String, Unit> {

    override fun invoke(it: String) {
        fragment.viewModel.setPassword(it)
    }
}
