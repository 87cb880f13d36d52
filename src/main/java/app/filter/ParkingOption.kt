/*
 * Turns parking off on the passed state and returns that same object.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object ParkingOption : FilterOption(AppContext.context.getString(R.string.filter_option_parking)) {

    override fun apply(fs: FilterState): FilterState {
        fs.parking = false
        return fs
    }
}
