/*
 * Filter chip whose apply clears the lubricants flag in the given state and returns that same
 * object.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object LubricantsOption : FilterOption(AppContext.context.getString(R.string.nearest_stations_text_filter_lubricants)) {
    override fun apply(filterState: FilterState): FilterState {
        filterState.lubricants = false
        return filterState
    }
}
