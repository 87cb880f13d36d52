package app.torberex.ui
import N.*

import N.L0_2
import N.l_2
import N.bridge
import app.filter.FilterItem

class FilterSectionContent(
    private val title: String,
    private val checked: Boolean,
    private val filters: List<FilterItem>,
    private val onFilterChanged: (FilterItem) -> Unit,
    private val changedBits: Int
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        // The lowest bit is always set before passing on, so 0x30 becomes 0x31.
        val repeatCount = changedBits or 1
        composer.bridge { FilterGroup(title, checked, filters, onFilterChanged) }
    }
}
