/*
 * The showers option mutates the incoming state, setting showers to false, and returns it.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object ShowersOption : FilterOption(AppContext.context.getString(R.string.filter_option_showers)) {

    override fun apply(fs: FilterState): FilterState {
        fs.showers = false
        return fs
    }
}
