/*
 * Supplies the shared model's current filter state on demand, throwing NullPointerException if no
 * value has been set.
 */
package app.map.search

import app.filter.FilterState
import com.brisato.commercial_drivers.android.ui.map.search.SearchFragment

class CurrentFilterStateSupplier(
    private val fragment: SearchFragment,
) : () -> FilterState {
    override fun invoke(): FilterState {
        return fragment.sharedModel.filterState.value!!
    }
}
