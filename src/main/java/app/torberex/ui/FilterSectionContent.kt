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
    override fun invoke(p1: l_2, p2: Int) {
        // The lowest bit is always set before passing on, so 0x30 becomes 0x31.
        val repeatCount = changedBits or 1
        p1.bridge { FilterGroup(title, checked, filters, onFilterChanged) }
    }
}
