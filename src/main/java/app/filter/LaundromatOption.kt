/*
 * Filter chip whose apply clears the laundromat flag in the given state and returns that same
 * object.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object LaundromatOption : FilterOption(AppContext.context.getString(R.string.nearest_stations_text_filter_laundromat)) {
    override fun apply(filterState: FilterState): FilterState {
        filterState.laundromat = false
        return filterState
    }
}
