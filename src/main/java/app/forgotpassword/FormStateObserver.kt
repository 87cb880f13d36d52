/*
 * Applies each form state to the card and PIN fields of ForgotPasswordFragment. A redacted number
 * locks the card field to that text, and otherwise the field stays editable. Errors are shown or
 * cleared to match the state.
 */
package app.forgotpassword

import android.text.InputFilter
import app.nav.DebugLogger
import com.brisato.commercial_drivers.android.ui.forgot_password.ForgotPasswordFragment

class FormStateObserver(private val fragment: ForgotPasswordFragment) : ((ForgotPasswordFormState?) -> Unit) {

    override fun invoke(formState: ForgotPasswordFormState?) {
        // A null state leaves every view untouched.
        if (formState == null) {
            return
        }

        val accountNumber = formState.redactedCardNumber
        if (accountNumber != null) {
            DebugLogger.logDebug("ForgotPasswordFragment", "redacted-number AVAILABLE")
            // The limit grows to 17 before setText because TextView filters also apply to setText,
            // and the 15 cap would cut the redacted text.
            fragment._cardNoEditText.filters = arrayOf(InputFilter.LengthFilter(17))
            fragment._cardNoEditText.setText(accountNumber)
            fragment._cardNumberLayout.isEnabled = false
        } else {
            DebugLogger.logDebug("ForgotPasswordFragment", "redacted-number NULL")
            fragment._cardNoEditText.filters = arrayOf(InputFilter.LengthFilter(15))
            fragment._cardNumberLayout.isEnabled = true
        }
        fragment._cardNoEditText.invalidate()
        // A null error clears the field, so an old error disappears on the next state.
        formState.cardNumberError?.let { fragment.showCardNumberError(it) } ?: fragment.clearCardNumberError()
        formState.pinError?.let { fragment.showPinError(it) } ?: fragment.clearPinError()
    }
}
