/*
 * Wraps a FilterGroup call as a (Composer, Int) lambda and renders it through the bridge helper.
 * It passes the captured title, checked flag and filter list, with onFilterChanged as the callback
 * for each item.
 */
package app.torberex.ui
import androidx.compose.runtime.*

import bridge.bridge
import androidx.compose.runtime.Composer
import app.filter.FilterItem

class FilterSectionContent(
    private val title: String,
    private val checked: Boolean,
    private val filters: List<FilterItem>,
    private val onFilterChanged: (FilterItem) -> Unit,
    private val changedBits: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val repeatCount = changedBits or 1
        composer.bridge { FilterGroup(title, checked, filters, onFilterChanged) }
    }
}
