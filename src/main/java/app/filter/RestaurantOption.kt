/*
 * Applying this option sets restaurant to false in place and returns the given state.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object RestaurantOption : FilterOption(AppContext.context.getString(R.string.filter_option_restaurant)) {

    override fun apply(fs: FilterState): FilterState {
        fs.restaurant = false
        return fs
    }
}
