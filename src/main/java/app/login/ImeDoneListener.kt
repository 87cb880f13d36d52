/*
 * Submits the login when the keyboard's Done action fires. It returns false for every action, so
 * the system's default handling of the action still runs.
 */
package app.login

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.brisato.commercial_drivers.android.ui.login.LoginFragment

class ImeDoneListener(private val fragment: LoginFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.submitLogin()
        }
        return false
    }
}
