package app.ui.buttons

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState

/**
 * Restart block that calls TextField again with the arguments captured from its last run.
 */
class ParamForwarder(
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val modifier: Modifier,
    private val label: String,
    private val enabled: Boolean,
    private val style: ResultState?,
    private val keyboardOptions: KeyboardOptions,
    private val onFocusChange: (FocusState) -> Unit,
    private val isFocused: MutableState<Boolean>,
    private val flags: Int,
    private val changedBits: Int
) : (Composer, Int) -> Unit {

    override fun invoke(scope: Composer, changed: Int) {
        // Sets bit 0 of the saved flags before updateChangedFlags converts them for this repeated
        // call.
        val changedFlags = updateChangedFlags(flags or 0x1)
        TextField(
            value,
            onValueChange,
            modifier,
            label,
            enabled,
            style,
            keyboardOptions,
            onFocusChange,
            isFocused,
            scope,
            changedFlags,
            changedBits
        )
    }
}
