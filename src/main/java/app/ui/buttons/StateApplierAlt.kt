/*
 * Invokes the scope's default handling for the ImeAction held in the given KeyboardOptions.
 */
package app.ui.buttons

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardOptions

class StateApplierAlt(
    private val state: KeyboardOptions
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        scope.defaultKeyboardAction(state.imeAction)
    }
}
