/*
 * Handles each edit of the code field. It stores text of at most four characters in the view
 * model, then publishes either an error or Empty as the validation result.
 */
package com.brisato.commercial_drivers.android.ui.profile.replacement

import cardreplacement.CardReplacementViewModel
import com.brisato.commercial_drivers.android.R
import app.ui.buttons.ResultState

internal class CodeValidator(
    private val viewModel: CardReplacementViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.length <= 4) {
            viewModel.code.value = value
        }

        val error = when {
            value.isEmpty() -> {
                R.string.validation_enter_zip_code
            }

            value.length < 4 -> {
                R.string.error_invalid_zip_code
            }

            else -> {
                // Four characters, or longer text that was not stored, clears the error. For
                // example, "123" is stored and flags error_invalid_zip_code.
                null
            }
        }
        viewModel.codeValidate.value = error?.let { ResultState.Error(it) } ?: ResultState.Empty
    }
}
