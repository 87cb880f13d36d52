/*
 * Checks the card number and PIN held in the view model and shows an error on each field that
 * fails. Only when both pass does it raise the loading flag and start the replacement request.
 */
package com.brisato.commercial_drivers.android.ui.profile.replacement

import androidx.lifecycle.viewModelScope
import cardreplacement.CardReplacementViewModel
import com.brisato.commercial_drivers.android.R
import components.FieldError

internal fun CardReplacementViewModel.cardReplacement() {
    // Zero means no error. Lengths 1 to 13 get the length error, while 14, 15 and anything above
    // 15 pass. For example, a 12-digit number fails and a 16-digit number passes.
    val cardError = when {
        cardNumberFlow.value.isEmpty() -> R.string.plugin_payplus_status_title_wrong_input_bad_card
        // Only numbers of up to 15 digits are checked for length
        cardNumberFlow.value.length <= 15 && cardNumberFlow.value.length !in 14..15 ->
            R.string.checkout_input_card_length_error_title
        else -> 0
    }

    // An empty PIN or one of 1 to 3 characters fails; 4 or more characters pass.
    val pinErrorRes = when {
        pinFlow.value.isEmpty() -> R.string.begin_referral_pin_error_title
        pinFlow.value.length < 4 -> R.string.new_referral_invalid_pin_error_status
        else -> 0
    }

    if (cardError != 0) cardNumberError.value = FieldError.Resource(cardError)
    if (pinErrorRes != 0) pinError.value = FieldError.Resource(pinErrorRes)

    if (cardError == 0 && pinErrorRes == 0) {
        loadingState.value = true
        launch(
            scope = viewModelScope,
            block = { requestCardReplacement() },
            successState = errorState,
            success = { onCardReplaced() },
            error = { onCardReplacementFailed() }
        )
    }
}
