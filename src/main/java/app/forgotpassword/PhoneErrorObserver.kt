/*
 * Restyles the phone screen for each error value. With no error, the message turns gray and the
 * field gets its default styling. With an error, the message turns red, the error appears as
 * helper text and the box stroke is removed.
 */
package app.forgotpassword

import androidx.lifecycle.Observer
import app.errors.FormFragment
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.forgot_password.ForgotPasswordPhoneFragment

class PhoneErrorObserver(private val fragment: ForgotPasswordPhoneFragment) : Observer<Int> {

    override fun onChanged(errorResId: Int) {
        // 0 means no error; otherwise the value is the error message string resource
        if (errorResId == 0) {
            fragment.messageView.setTextColor(fragment.resources.getColor(R.color.dark_gray, null))
            FormFragment.styleTextLayout(fragment.phoneInputLayout)
            fragment.styleField(fragment._phoneEditText)
        } else {
            fragment.messageView.setTextColor(fragment.resources.getColor(R.color.pc_red, null))
            // getString throws if a non-zero value is not a valid string resource.
            fragment.phoneInputLayout.helperText = fragment.getString(errorResId)
            fragment.phoneInputLayout.boxStrokeWidth = 0
            fragment.applyFieldStyle(fragment._phoneEditText)
        }
    }
}
