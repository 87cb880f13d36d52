/*
 * Checks the SMS entry on click: exactly six characters are passed to the view model's
 * showMessage, anything else ends loading and shows an error. An empty entry gets the empty-code
 * message, one to five characters get the invalid-code message, so "123" shows
 * error_invalid_sms_code.
 */
package app.errors

import android.view.View
import com.brisato.commercial_drivers.android.R

class VerifyCodeClickListener(private val fragment: BaseOtpFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        if (fragment.binding.smsEntry.text.toString().length == 6) {
            fragment.smsViewModel.showMessage(fragment.binding.smsEntry.text.toString())
        } else {
            fragment.setLoading(false)
            val textLen = fragment.binding.smsEntry.text.toString()
            fragment.showError(
                when {
                    textLen.isEmpty() -> {
                        R.string.error_invalid_empty_sms_code
                    }
                    textLen.length < 6 -> {
                        R.string.error_invalid_sms_code
                    }
                    else -> {
                        // Entries longer than six characters reach this branch, so showError
                        // receives 0.
                        0
                    }
                }
            )
        }
    }
}
