/*
 * Checks the misc field text on the ODO screen and shows or clears an error on the fragment.
 */
package fuel.prompt.handlers

import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptODOFragment
import com.brisato.commercial_drivers.android.R

class MiscInputValidator(val fragment: FuelPromptODOFragment): Function1<String, Unit> {
    override fun invoke(text: String) {
        val errorRes = run {
            if (text.isEmpty()) R.string.required_field
            else {
                // Stays 0, meaning no error, unless a character that is not a letter or digit
                // turns up; "AB12" gives 0, while "AB-12" gives required_alphanumeric.
                var j = 0
                for (i in 0 until text.length) {
                    if (!text[i].isLetterOrDigit()) {
                        j = R.string.required_alphanumeric
                        break
                    }
                }
                j
            }
        }
        if (errorRes != 0) fragment.showMiscError(errorRes) else fragment.clearMiscError()
    }
}
