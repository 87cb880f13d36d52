/*
 * Click callback that ignores which view was clicked and calls the fragment's submit every time.
 */
package app.forgotpassword

import android.view.View
import com.brisato.commercial_drivers.android.ui.forgot_password.ForgotPasswordFragment

class ForgotPasswordClickHandler(private val fragment: ForgotPasswordFragment) : ((View) -> Unit) {

    override fun invoke(view: View) {
        fragment.submit()
    }
}
