@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.buttons

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.foundation.text.KeyboardActionScope

/**
 * Restart block that calls PasswordTextField again with the arguments captured from its last run.
 */
class ParamForwarder(
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val modifier: Modifier,
    private val label: String,
    private val enabled: Boolean,
    private val style: ResultState?,
    private val keyboardOptions: KeyboardOptions,
    private val onFocusChange: KeyboardActionScope.() -> Unit,
    private val isFocused: MutableState<Boolean>,
    private val flags: Int,
    private val changedBits: Int
) : (Composer, Int) -> Unit {

    override fun invoke(scope: Composer, changed: Int) {
        // Sets bit 0 of the saved flags before updateChangedFlags converts them for this repeated
        // call.
        val changedFlags = updateChangedFlags(flags or 0x1)
        // A @Composable function can't take the composer from plain Kotlin: call it through a
        // composable lambda, which is a (Composer, Int) -> Unit.
        val restart: @Composable () -> Unit = {
            PasswordTextField(
                value,
                onValueChange,
                modifier,
                label,
                enabled,
                style ?: ResultState.Empty,
                keyboardOptions,
                onFocusChange,
                isFocused
            )
        }
        @Suppress("UNCHECKED_CAST")
        (restart as (Composer, Int) -> Unit)(scope, changedFlags)
    }
}
