/*
 * Applying this option turns truckParts off on the incoming state and returns that object.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object TruckPartsOption : FilterOption(AppContext.context.getString(R.string.filter_option_truck_parts)) {

    override fun apply(fs: FilterState): FilterState {
        fs.truckParts = false
        return fs
    }
}
