/*
 * Casts the incoming value to FilterState, throwing on any other type, and stores it as the shared
 * model's filter state.
 */
package app.ui.stations

import app.filter.FilterState
import com.brisato.commercial_drivers.android.ui.map.StationsFragment

class FilterChangeHandler(val fragment: StationsFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val filterState = value as FilterState
        fragment.sharedModel.filterState.setValue(filterState)
    }
}
