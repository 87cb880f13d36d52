/*
 * Filter chip whose apply clears the washrooms flag in the given state and returns that same
 * object.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object WashroomsOption : FilterOption(AppContext.context.getString(R.string.nearest_stations_text_filter_washrooms)) {
    override fun apply(filterState: FilterState): FilterState {
        filterState.washrooms = false
        return filterState
    }
}
