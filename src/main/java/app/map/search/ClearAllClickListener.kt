/*
 * Resets all filters on click by publishing a fresh default FilterState, which observers of the
 * shared model then receive.
 */
package app.map.search

import android.view.View
import app.filter.FilterState
import com.brisato.commercial_drivers.android.ui.map.search.SearchFragment

class ClearAllClickListener(
    private val fragment: SearchFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.sharedModel.filterState.value = FilterState()
    }
}
