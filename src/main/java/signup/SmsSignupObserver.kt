package signup

import android.widget.Toast
import androidx.lifecycle.Observer
import com.brisato.commercial_drivers.android.ui.signup.SignupSMSFragment

class SmsSignupObserver(val fragment: SignupSMSFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        // 0 means success; a positive value is a string resource id for the message, and any
        // failure ends the loading state so the code can be entered again.
        when (value) {
            0 -> {
                fragment.run {
                    Toast.makeText(context, "Signup Successful, logging in..", Toast.LENGTH_LONG).show()
                    // Navigation is posted 2000 ms later on the view, so the toast shows first.
                    requireView().postDelayed(SmsSignupNavigateTask(this@run), 2000)
                }
            }
            else -> {
                fragment.run {
                    if (value > 0) Toast.makeText(context, context?.resources?.getString(value), Toast.LENGTH_LONG).show()
                    setLoading(false)
                }
            }
        }
    }
}
