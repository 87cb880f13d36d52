/*
 * Focus-change callback that copies each FocusState's isFocused flag into a shared MutableState
 * read by composables.
 */
package app.ui.buttons

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusStateUpdater(
    private val isFocused: MutableState<Boolean>
) : (FocusState) -> Unit {

    override fun invoke(it: FocusState) {
        isFocused.value = it.isFocused
    }
}
