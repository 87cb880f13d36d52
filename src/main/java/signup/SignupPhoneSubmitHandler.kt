/*
 * Validates the typed phone number through the view model, then either submits it or stops the
 * loading state when validation fails.
 */
package signup

import android.view.View
import com.brisato.commercial_drivers.android.ui.signup.SignupPhoneFragment

class SignupPhoneSubmitHandler(
    private val fragment: SignupPhoneFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val phone = fragment.binding.sellerCode.text.toString()
        fragment.getViewModel().apply {
            validatePhone(phone = fragment.binding.sellerCode.text.toString())
            // The branch below uses phoneValid as read right after the first validatePhone call.
            val isPhoneValid = phoneValid
            if (!isPhoneValid) {
                validatePhone(phone = phone)
            }
            if (isPhoneValid) {
                submitPhone(false)
            } else {
                fragment.setLoading(false)
            }
        }
    }
}
