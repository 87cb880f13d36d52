/*
 * Validates the odometer and miscellaneous fields when a submit view is clicked, then either
 * launches the prompt submission or turns loading off. A field is required only when the
 * fragment's prompt type contains its uppercase keyword, and the match is case-sensitive. Both
 * checks always run, so each field gets its valid or error styling on the same click. The combined
 * result then decides whether to submit.
 */
package fuel.prompt.handlers

import android.view.View
import androidx.lifecycle.viewModelScope
import app.fuel.receipt.PromptCoroutine
import app.errors.FormFragment.Companion.styleTextLayout
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.fuel.prompts.FuelPromptODOFragment
import kotlinx.coroutines.launch

class OdoSubmitClickHandler(private val fragment: FuelPromptODOFragment) : Function1<View, Unit> {
    override fun invoke(v: View) {
        // Check if ODO is valid when it is required
        val isOdoValid: Boolean = if (fragment.promptType.contains(
                "ODOMETER",
                ignoreCase = false
            )
        ) {
            // Only emptiness is checked, so any non-empty text counts as a valid reading,
            // including text with letters.
            fragment.odoEditText.text.toString().isNotEmpty()
        } else {
            true
        }

        if (isOdoValid) {
            fragment.odoLabel.setTextColor(
                fragment.resources.getColor(R.color.design_default_color_primary, null)
            )
            styleTextLayout(fragment.odoLayout)
            fragment.styleField(fragment.odoEditText)
        } else {
            fragment.odoLabel.setTextColor(
                fragment.resources.getColor(R.color.petro_red, null)
            )
            val odoLayout = fragment.odoLayout
            odoLayout.setHelperText(fragment.getString(R.string.odometer_reading_error))
            odoLayout.setBoxStrokeWidth(0)
            fragment.applyFieldStyle(
                fragment.odoEditText
            )
        }

        // Misc must be non-empty and letters or digits only when it is required
        val isMiscValid = if (fragment.promptType.contains(
                "MISCELLANEOUS",
                ignoreCase = false
            )
        ) {
            // For example "AB12" passes, "AB-12" fails on the dash, and an empty string fails as
            // empty.
            fragment.miscEditText.text.toString().let { text ->
                text.isNotEmpty() && text.all { it.isLetterOrDigit() }
            }
        } else {
            true
        }

        if (isMiscValid) {
            fragment.clearMiscError()
        } else {
            // Empty text is tested first and gets the empty-agency message. Text holding any
            // character other than a letter or digit gets the invalid-agency message.
            val errorRes = when {
                fragment.miscEditText.text.toString().isEmpty() ->
                    R.string.error_empty_misc_enter_agency
                fragment.miscEditText.text.toString().all { it.isLetterOrDigit() } ->
                    0
                else ->
                    R.string.error_invalid_misc_enter_agency
            }
            fragment.showMiscError(errorRes)
        }

        if (isOdoValid && isMiscValid) {
            val viewModel = fragment.pumpViewModel
            // Both texts are read here on the click, so the coroutine works with the values as
            // they stood at submit time.
            val odometer = fragment.odoEditText.text.toString()
            val miscellaneous = fragment.miscEditText.text.toString()
            viewModel.viewModelScope.launch { PromptCoroutine(viewModel, odometer, miscellaneous)() }
        } else {
            // Loading is switched off only on failure. On success it is left as is while the
            // launched submission runs.
            fragment.setLoading(false)
        }
    }
}
