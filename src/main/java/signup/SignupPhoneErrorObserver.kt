/*
 * Styles the seller-code field from an error code: 0 restores the gray label and normal styling,
 * and any other value turns the label red, removes the box stroke and shows helper text.
 */
package signup

import androidx.lifecycle.Observer
import app.errors.FormFragment
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.signup.SignupPhoneFragment

class SignupPhoneErrorObserver(
    private val fragment: SignupPhoneFragment,
) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.binding.apply {
            if (value == 0) {
                sellerCodeLabel.setTextColor(fragment.resources.getColor(R.color.dark_gray, null))
                FormFragment.styleTextLayout(sellerCodeLayout)
                fragment.styleField(sellerCode)
            } else {
                sellerCodeLabel.setTextColor(fragment.resources.getColor(R.color.pc_red, null))
                // Non-zero values must be valid string resource IDs, since getString throws
                // Resources.NotFoundException otherwise.
                sellerCodeLayout.helperText = fragment.getString(value)
                sellerCodeLayout.boxStrokeWidth = 0
                fragment.applyFieldStyle(sellerCode)
            }
        }
    }
}
