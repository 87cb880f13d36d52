package components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.buttons.ResultState
import app.ui.buttons.TopBar
import app.ui.buttons.textField

/**
 * An error shown under a form field.
 */
sealed interface FieldError {
    /** The error text as a string resource. */
    data class Resource(val resId: Int) : FieldError
}

/**
 * A screen's title over its description (TopBar.Title).
 */
@Composable
fun ScreenHeader(title: String, subtitle: String?) {
    TopBar.Title(title, subtitle, currentComposer, 0)
}

/**
 * A form field (app.ui.buttons.textField) with its error, if any, shown below it.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    errorText: FieldError? = null
) {
    val resultState = when (errorText) {
        is FieldError.Resource -> ResultState.Error(errorText.resId)
        null -> ResultState.Empty
    }
    textField(
        value, onValueChange, label, modifier,
        keyboardOptions = keyboardOptions, visualTransformation = visualTransformation, resultState = resultState
    )
}
