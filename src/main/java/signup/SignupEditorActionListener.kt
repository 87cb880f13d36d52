/*
 * On the keyboard's Done action, maps the name, card and PIN texts each to an error string
 * resource or 0 and publishes them together as a SignupFormState.
 */
package signup

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.signup.SignupFragment
import java.util.regex.Pattern

class SignupEditorActionListener(
    private val fragment: SignupFragment,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (
            actionId == EditorInfo.IME_ACTION_DONE
        ) {
            fragment.getViewModel().apply {
                val cardNum = fragment.binding.cardNumberInput.text.toString()
                val pin = fragment.binding.pinNumberInput.text.toString()
                val name = fragment.binding.nameInput.text.toString()

                // The first failing check wins: "Al1" gets err_no_special_chars, while "A" passes
                // the pattern and then gets err_name_len.
                val nameError =
                    if (name.isEmpty()) {
                        R.string.error_field_required
                    } else if (!Pattern.compile("^[a-zA-Z ]+$").matcher(name).matches()) {
                        R.string.err_no_special_chars
                    } else if (name.length < 2) {
                        R.string.err_name_len
                    } else {
                        0
                    }
                // Only numbers up to 15 characters are checked for length
                val cardError =
                    if (cardNum.isEmpty()) {
                        R.string.error_isEmpty
                    } else if (cardNum.length <= 15 && cardNum.length !in 14..15) {
                        R.string.err_card_len
                    } else {
                        0
                    }

                // PINs of 1 to 3 characters get err_pin_len; 4 or more pass, with no upper limit.
                val pinError =
                    if (pin.isEmpty()) {
                        R.string.error_password_isEmpty
                    } else if (pin.length < 4) {
                        R.string.err_pin_len
                    } else {
                        0
                    }

                // isDataValid keeps its default, so it is true only when all three codes are 0.
                val formState =
                    SignupFormState(
                        nameError = nameError,
                        cardNoError = cardError,
                        pinError = pinError,
                    )
                signupResult.setValue(formState)
            }
        }
        // Returning false leaves the action unconsumed, so default IME handling still runs.
        return false
    }
}
