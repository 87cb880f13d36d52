/*
 * An option that clears dyedDiesel on the incoming state and returns the same object, not a copy.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object DyedDieselOption : FilterOption(AppContext.context.getString(R.string.filter_option_dyed_diesel)) {

    override fun apply(fs: FilterState): FilterState {
        fs.dyedDiesel = false
        return fs
    }
}
