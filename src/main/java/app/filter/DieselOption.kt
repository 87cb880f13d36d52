/*
 * Applying this option sets diesel to false on the passed state and returns it.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object DieselOption : FilterOption(AppContext.context.getString(R.string.filter_option_diesel)) {

    override fun apply(fs: FilterState): FilterState {
        fs.diesel = false
        return fs
    }
}
