/*
 * Draws the card replacement form inside a parent column: a header, a card number field, a masked
 * PIN field and a submit button held at the bottom. Each field shows its State value and error,
 * and every edit goes to the fragment's view model, which feeds the value back through those
 * States.
 */
package com.brisato.commercial_drivers.android.ui.profile.replacement

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.brisato.commercial_drivers.android.R
import components.AppTextField
import components.FieldError
import components.ScreenHeader
import app.ui.buttons.SubmitButton
import ui.theme.LocalDimensions

/**
 * Declared on ColumnScope so that the spacer below can use Modifier.weight.
 */
@Composable
internal fun ColumnScope.CardReplacementScreen(
    fragment: CardReplacementFragment,
    cardNumber: State<String>,
    cardNumberError: State<FieldError?>,
    pin: State<String>,
    pinError: State<FieldError?>,
    submitEnabled: State<Boolean>
) {
    ScreenHeader(
        title = stringResource(R.string.card_replacement_screen_title),
        subtitle = stringResource(R.string.card_replacement_screen_description),
    )

    // Reading through the delegate during composition makes the field recompose whenever the card
    // number changes.
    val cardNumberString by cardNumber
    AppTextField(
        value = cardNumberString,
        onValueChange = fragment.viewModel::setCardNumber,
        label = stringResource(R.string.card_number_replacement),
        modifier = Modifier.fillMaxWidth(),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
        errorText = cardNumberError.value
    )

    Spacer(Modifier.height(LocalDimensions.current.spacing))

    val pinString by pin
    // The keyboard shows Done here and Next on the card field. The transformation masks the digits
    // on screen only, so setPin still receives the raw text.
    AppTextField(
        value = pinString,
        onValueChange = fragment.viewModel::setPin,
        label = stringResource(R.string.card_pin),
        modifier = Modifier.fillMaxWidth(),
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        visualTransformation = PasswordVisualTransformation(),
        errorText = pinError.value
    )

    // With fill set, the spacer takes all leftover height, which pushes the submit button to the
    // bottom of the column.
    Spacer(Modifier.weight(1f, true))

    val enabled = submitEnabled.value
    // A tap runs cardReplacement, which checks both fields before any request is made.
    SubmitButton(
        enabled = enabled,
        onClick = fragment.viewModel::cardReplacement
    )
}
