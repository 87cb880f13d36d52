package app.forgotpassword

import androidx.lifecycle.Observer
import com.brisato.commercial_drivers.android.ui.forgot_password.ForgotPasswordPhoneFragment

class PhoneErrorObserver(private val fragment: ForgotPasswordPhoneFragment) : Observer<Int> {

    override fun onChanged(errorResId: Int) {
        // 0 means no error; otherwise the value is the error message string resource
        if (errorResId == 0) {
            // Resets the label colour, helper text and field style so no earlier error stays
            // visible.
            fragment._phoneLabel.setTextColor(fragment.resources.getColor(2131099688, null))
            fragment.clearTextLayout(fragment._phoneLayout)
            fragment.styleField(fragment._phoneEditText)
        } else {
            // The message goes in the helper text, and a zero stroke width hides the box outline.
            fragment._phoneLabel.setTextColor(fragment.resources.getColor(2131100813, null))
            fragment._phoneLayout.helperText = fragment.getString(errorResId)
            fragment._phoneLayout.boxStrokeWidth = 0
            fragment.applyFieldStyle(fragment._phoneEditText)
        }
    }
}
