/*
 * Filter chip whose apply clears the weigh scale flag in the given state and returns that same
 * object.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object WeighScaleOption : FilterOption(AppContext.context.getString(R.string.nearest_stations_text_filter_weigh_scale)) {
    override fun apply(filterState: FilterState): FilterState {
        filterState.weighScale = false
        return filterState
    }
}
