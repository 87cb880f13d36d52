/*
 * Builds single-line text inputs on top of BasicTextField with the Material 3 text field
 * decoration, plus a password variant whose trailing eye icon flips visibility. PasswordTextField
 * derives a masking transformation and an icon from one Boolean state and passes both into
 * textField. textField turns the given ResultState into an optional status composable. That status
 * both recolors the label and indicator and is drawn in a row under the field. showErrorStatus
 * renders the Error case as text from a string resource.
 */
package app.ui.buttons

import android.annotation.SuppressLint
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import ui.theme.LocalDimensions
import com.brisato.commercial_drivers.android.R

/**
 * Campo de senha com um botão que Mostra/Oculta a senha.
 */
@Composable
fun PasswordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: String,
    enabled: Boolean = true,
    resultState: ResultState,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        imeAction = ImeAction.Next
    ),
    onImeAction: KeyboardActionScope.() -> Unit = { defaultKeyboardAction(keyboardOptions.imeAction) },
    isPasswordVisibleState: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) },
) {
    // Reading the state's value during composition subscribes this function to it, so each toggle
    // recomposes and swaps between plain text and masking every character.
    val visualTransformation = if (isPasswordVisibleState.value) {
        VisualTransformation.None
    } else {
        PasswordVisualTransformation()
    }

    // The caller's value goes in as textField's password parameter; only the trailing icon and the
    // transformation are specific to passwords here.
    textField(
        password = value,
        onValueChange = onValueChange,
        label = label,
        modifier = modifier,
        enabled = enabled,
        trailingIcon = {
            // Ícone e descrição mudam conforme a senha está visível ou oculta
            Icon(
                painter = painterResource(if (isPasswordVisibleState.value) R.drawable.ic_eye_closed else R.drawable.ic_eye_open),
                contentDescription = stringResource(
                    if (isPasswordVisibleState.value) R.string.hide_password else R.string.show_password
                ),
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(
                        onClick = remember(isPasswordVisibleState) {
                            // remember keyed on the state object keeps the same callback instance
                            // across recompositions and builds a new one only if a different
                            // MutableState is passed in; invoking it negates the stored Boolean.
                            TogglePasswordVisibility(isPasswordVisibleState)
                        }
                    ),
            )
        },
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        resultState = resultState,
        onImeAction = onImeAction,
    )
}

/**
 * Any leading or trailing icon and the visual transformation are passed straight into
 * DecorationBox. The same transformation also goes to BasicTextField, so the label and the text
 * agree on how the value is shown.
 */
@SuppressLint("RememberReturnType")
@Composable
@Suppress("LongParameterList", "LongMethod")
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
// Campo de texto baseado em BasicTextField com a decoração do TextField,
// exibindo abaixo dele o status do resultado, quando houver.
fun textField(
    password: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    resultState: ResultState,
    onImeAction: KeyboardActionScope.() -> Unit = { defaultKeyboardAction(keyboardOptions.imeAction) },
) {
    // Kept across recompositions by remember and attached through the modifier chain below.
    val focusRequester = remember { FocusRequester() }

    // Holds whether the field currently has focus; written from onFocusChanged and starts as
    // false.
    val tfoldState = remember { mutableStateOf(false) }

    // The same source goes to BasicTextField and DecorationBox. The decoration learns about focus
    // from these interactions, for example to float the label and recolor the indicator.
    val interactionSource = remember { MutableInteractionSource() }

    // Empty maps to null, Content wraps the caller's composable, and Error wraps showErrorStatus.
    // Any non-null result changes the colors below and adds the status row.
    val statusContent: (@Composable () -> Unit)? = when (resultState) {
        is ResultState.Empty -> null
        is ResultState.Content -> {
            { resultState.content() }
        }

        is ResultState.Error -> {
            { showErrorStatus(errorStringResourceId = resultState.errorStringResourceId) }
        }
    }

    // Stacks the field above the optional status row, so the status takes its own space instead of
    // overlapping the field.
    Column {
        // The caller's modifier is applied first, then full width, size animation, the focus
        // requester and the focus listener in that order.
        BasicTextField(
            value = password,
            onValueChange = onValueChange,
            modifier = modifier
                .fillMaxWidth()
                .animateContentSize()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Fires on each focus change, setting true on gaining focus and false on
                    // losing it.
                    tfoldState.value = it.isFocused
                },
            enabled = enabled,
            textStyle = MaterialTheme.typography.titleSmall,
            keyboardOptions = keyboardOptions,
            // A mesma ação para qualquer tecla de ação do teclado
            keyboardActions = KeyboardActions(
                onDone = onImeAction,
                onGo = onImeAction,
                onNext = onImeAction,
                onPrevious = onImeAction,
                onSearch = onImeAction,
                onSend = onImeAction,
            ),
            singleLine = true,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.onSurface),
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = password,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = true,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    isError = false,
                    label = {
                        Text(text = label)
                    },
                    placeholder = null,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    prefix = null,
                    suffix = null,
                    supportingText = null,
                    shape = MaterialTheme.shapes.small,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.background,
                        unfocusedContainerColor = MaterialTheme.colorScheme.background,
                        focusedLabelColor = if (statusContent != null) {
                            // The error color is used for any status, so a Content status turns
                            // the focused label this color just as an Error status does.
                            MaterialTheme.colorScheme.error
                        } else {
                            // Used when the state is Empty, matching the unfocused label color.
                            MaterialTheme.colorScheme.secondary
                        },
                        unfocusedLabelColor = MaterialTheme.colorScheme.secondary,
                        focusedTextColor = MaterialTheme.colorScheme.secondary,
                        unfocusedTextColor = MaterialTheme.colorScheme.secondary,
                        focusedIndicatorColor = if (statusContent != null) {
                            // A status present gives the indicator the primary color whether
                            // focused or not.
                            MaterialTheme.colorScheme.primary
                        } else {
                            // With no status, the focused indicator uses onSurface, the same color
                            // as the cursor brush.
                            MaterialTheme.colorScheme.onSurface
                        },
                        unfocusedIndicatorColor = if (statusContent != null) {
                            // Same rule as the focused case, so the primary indicator stays when
                            // focus leaves.
                            MaterialTheme.colorScheme.primary
                        } else {
                            // Without a status, an unfocused field shows a secondary-colored
                            // indicator.
                            MaterialTheme.colorScheme.secondary
                        },
                    ),
                    contentPadding = TextFieldDefaults.contentPaddingWithLabel(start = 0.dp),
                )
            }
        )

        // Same null check as the colors, so the row appears exactly when the colors switch.
        if (statusContent != null) {
            // Top padding comes from the LocalDimensions small value read from the current
            // composition.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalDimensions.current.small)
            ) {
                // Renders either the caller's content or the error text inside the full-width row.
                statusContent()
            }
        }
    }
}

/**
 * Shows the message for a string resource id in the theme's error color.
 */
@Composable
fun showErrorStatus(errorStringResourceId: Int) {
    // Crossfade animates between target states. The target is an Error wrapping the given id, and
    // the text is read back from the state handed to the lambda.
    Crossfade(
        targetState = ResultState.Error(errorStringResourceId),
        label = "ErrorTextFieldStatus",
    ) { status ->
        Text(
            text = stringResource(status.errorStringResourceId),
            color = MaterialTheme.colorScheme.error,
        )
    }
}
