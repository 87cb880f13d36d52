/*
 * Filter chip whose apply clears the gasoline flag in the given state and returns that same
 * object.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object GasolineOption : FilterOption(AppContext.context.getString(R.string.nearest_stations_text_filter_gasoline)) {
    override fun apply(filterState: FilterState): FilterState {
        filterState.gasoline = false
        return filterState
    }
}
