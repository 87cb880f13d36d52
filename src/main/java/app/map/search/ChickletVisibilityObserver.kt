/*
 * Updates the search screen's filter bar from each filter state: the adapter gets the active
 * options, and the bar turns white with its list and clear-all button shown only when some option
 * is active.
 */
package app.map.search

import android.graphics.drawable.ColorDrawable
import app.filter.FilterOption
import app.filter.FilterState
import app.ui.util.setVisible
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.map.search.SearchFragment

class ChickletVisibilityObserver(
    private val fragment: SearchFragment,
) : (FilterState) -> Unit {
    override fun invoke(filterState: FilterState) {
        // A null adapter skips the refresh, but the background and visibility below still update.
        fragment.filterAdapter?.apply {
            options = FilterOption.collectActive(filterState)
            notifyDataSetChanged()
        }
        val activeOptions = FilterOption.collectActive(filterState)
        val hide = activeOptions.isEmpty()
        val background = if (hide) android.R.color.transparent else R.color.white
        with(fragment.binding) {
            filterContainer.background = ColorDrawable(fragment.resources.getColor(background, null))
            filterList.setVisible(!hide)
            clearAllButton.setVisible(!hide)
        }
    }
}
