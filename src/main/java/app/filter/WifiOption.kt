/*
 * Filter chip whose apply clears the wifi flag in the given state and returns that same object.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object WifiOption : FilterOption(AppContext.context.getString(R.string.nearest_stations_text_filter_wifi)) {
    override fun apply(filterState: FilterState): FilterState {
        filterState.wifi = false
        return filterState
    }
}
