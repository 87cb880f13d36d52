/*
 * Filter chip whose apply clears hotFoodAvailable in the given state and returns that same object.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object HotFoodOption : FilterOption(AppContext.context.getString(R.string.nearest_stations_text_filter_hot_food)) {
    override fun apply(filterState: FilterState): FilterState {
        filterState.hotFoodAvailable = false
        return filterState
    }
}
