package signup

import android.widget.Toast
import androidx.lifecycle.Observer
import com.brisato.commercial_drivers.android.ui.signup.SignupSMSFragment
import signup.SignupDialogObserver

class SmsSignupObserver(val fragment: SignupSMSFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        // 0 means success; any other value is used as a string resource id for the message.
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
                    Toast.makeText(context, context?.resources?.getString(value), Toast.LENGTH_LONG).show()
                    // On failure the same 2000 ms delay applies before SignupDialogObserver runs.
                    requireView().postDelayed(SignupDialogObserver(this@run, 1), 2000)
                }
            }
        }
    }
}
