/*
 * Wraps a FilterCheckbox call as a (Composer, Int) lambda and draws the checkbox through the
 * bridge helper. It uses the title, checked flag and change callback captured at construction.
 */
package app.torberex.ui
import androidx.compose.runtime.*

import bridge.bridge
import androidx.compose.runtime.Composer

class FilterCheckboxContent(
    private val title: String,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val changedBits: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val sum = changedBits or 1
        composer.bridge { FilterCheckbox(title, checked, onCheckedChange) }
    }
}
