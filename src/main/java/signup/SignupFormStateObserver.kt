/*
 * Applies a whole-form result to the screen: a valid form clears all three field errors, otherwise
 * only fields with a non-zero code show an error.
 */
package signup

import androidx.lifecycle.Observer
import com.brisato.commercial_drivers.android.ui.signup.SignupFragment

class SignupFormStateObserver(
    private val fragment: SignupFragment,
) : Observer<SignupFormState> {
    override fun onChanged(value: SignupFormState) {
        value.apply {
            if (isDataValid) {
                fragment.resetNameError()
                fragment.resetCardNumberError()
                fragment.resetPinError()
            } else {
                if (nameError != 0) fragment.showNameError(nameError)
                if (cardNoError != 0) fragment.showCardNumberError(cardNoError)
                if (pinError != 0) fragment.showPinError(pinError)
            }
        }
    }
}
