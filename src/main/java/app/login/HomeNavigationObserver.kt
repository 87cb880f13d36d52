/*
 * On a success from signPair, starts HomeActivity as a new task, finishes the login activity, and
 * dismisses the current dialog 100 ms later. On any other value it dismisses that dialog straight
 * away.
 */
package app.login

import android.content.Intent
import androidx.lifecycle.Observer
import app.errors.ErrorDialogs
import app.errors.signPair
import app.ui.util.postDelayed
import com.brisato.commercial_drivers.android.HomeActivity
import com.brisato.commercial_drivers.android.ui.login.LoginFragment

class HomeNavigationObserver(private val fragment: LoginFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        val (success, _) = value.signPair()

        if (success) {
            fragment.requireActivity().apply {
                startActivity(
                    Intent(this, HomeActivity::class.java).also {
                        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
                finish()
                postDelayed(100) {
                    ErrorDialogs.currentDialog?.dismiss()
                }
            }
        } else {
            // An exception from the dismissal is printed and swallowed, so this observer does not
            // throw from this branch.
            try {
                ErrorDialogs.currentDialog?.dismiss()
            } catch (e    : Exception) {
                e.printStackTrace()
            }
        }
    }
}
