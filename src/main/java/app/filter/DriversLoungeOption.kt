/*
 * Filter chip whose apply clears the drivers lounge flag in the given state and returns that same
 * object.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object DriversLoungeOption : FilterOption(AppContext.context.getString(R.string.nearest_stations_text_filter_drivers_lounge)) {
    override fun apply(filterState: FilterState): FilterState {
        filterState.driversLounge = false
        return filterState
    }
}
