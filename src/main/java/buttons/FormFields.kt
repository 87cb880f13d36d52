/*
 * Adapts two composables for callers that pass the composer and change flags by hand.
 * TitleWithDescription forwards straight to TopBar.Title. AppTextField first resolves the
 * arguments marked as defaulted in the defaults bitmask, then wraps the matching textField call in
 * a composable lambda and runs it with the caller's composer.
 */
package buttons

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.buttons.ResultState
import app.ui.buttons.TopBar
import app.ui.buttons.textField

/**
 * A title over its description, for hand-driven callers: TopBar.Title.
 */
fun TitleWithDescription(title: String, description: String?, composer: Composer, changed: Int) =
    TopBar.Title(title, description, composer, changed)

/**
 * app.ui.buttons.textField for hand-driven callers. [defaults] marks the arguments left at
 * textField's defaults: enabled (bit 4), the icons (5, 6), visualTransformation (8), onImeAction
 * (10); a null argument there is taken as its default too.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier,
    enabled: Boolean,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    keyboardOptions: KeyboardOptions,
    visualTransformation: VisualTransformation?,
    resultState: ResultState,
    onImeAction: (KeyboardActionScope.() -> Unit)?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    // Mask 16 is bit 4, so defaults of 16 gives an enabled field even when enabled is false.
    val isEnabled = if (defaults and 16 != 0) true else enabled
    // A null transformation falls back to VisualTransformation.None.
    val transformation = visualTransformation ?: VisualTransformation.None
    val field: @Composable () -> Unit = {
        if (onImeAction == null || defaults and 1024 != 0) {
            // A null handler or bit 10 (mask 1024) picks the overload without onImeAction, so
            // textField keeps its own default action; e.g. defaults 1024 drops a non-null handler.
            textField(value, onValueChange, label, modifier, isEnabled, leadingIcon, trailingIcon, keyboardOptions,
                transformation, resultState)
        } else {
            // Otherwise the caller's IME handler is passed on.
            textField(value, onValueChange, label, modifier, isEnabled, leadingIcon, trailingIcon, keyboardOptions,
                transformation, resultState, onImeAction)
        }
    }
    (field as (Composer, Int) -> Unit)(composer, 1)
}
