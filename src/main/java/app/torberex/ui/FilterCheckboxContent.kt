package app.torberex.ui
import N.*

import N.L0_2
import N.l_2
import N.bridge

class FilterCheckboxContent(
    private val title: String,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val changedBits: Int
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        // The lowest bit is always set: changedBits 0 becomes 1, and 6 becomes 7.
        val sum = changedBits or 1
        composer.bridge { FilterCheckbox(title, checked, onCheckedChange) }
    }
}
