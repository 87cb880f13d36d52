/*
 * Keyboard action that runs the default behavior for the options' IME action, for example moving
 * focus on Next.
 */
package app.ui.buttons

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardOptions

class StateApplier(
    private val state: KeyboardOptions
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        scope.defaultKeyboardAction(state.imeAction)
    }
}
