/*
 * Submits the forgot-password form when the keyboard's Done action fires, turning loading on
 * first.
 */
package app.forgotpassword

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.brisato.commercial_drivers.android.ui.forgot_password.ForgotPasswordFragment

class ForgotPasswordEditorActionListener(private val fragment: ForgotPasswordFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.setLoading(true)
            fragment.submit()
        }
        // Returning false leaves the action unconsumed, so the framework's default handling still
        // runs.
        return false
    }
}
