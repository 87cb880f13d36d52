/*
 * Handles each edit of the card number field. It stores text of at most 15 characters in the view
 * model, then publishes either an error or Empty as the validation result.
 */
package com.brisato.commercial_drivers.android.ui.profile.replacement

import cardreplacement.CardReplacementViewModel
import com.brisato.commercial_drivers.android.R
import app.ui.buttons.ResultState

internal class CardNumberValidator(
    private val viewModel: CardReplacementViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.length <= 15) {
            viewModel.cardNumber.value = value
        }
        val error = when {
            value.isEmpty() -> {
                R.string.field_error_required
            }

            // Card numbers are accepted at 14 or 15 characters
            value.length <= 15 -> {
                // For example, "1234" is stored but flags error_invalid_number.
                if (value.length in 14..15) null else R.string.error_invalid_number
            }

            else -> {
                // Text over 15 characters was not stored, so the field keeps its previous value
                // and the error clears.
                null
            }
        }
        viewModel.cardNumberValidate.value =
            error?.let { ResultState.Error(it) } ?: ResultState.Empty
    }
}
