/*
 * Clears supreme on the passed state in place and returns that same instance.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object SupremeOption : FilterOption(AppContext.context.getString(R.string.filter_option_supreme)) {

    override fun apply(fs: FilterState): FilterState {
        fs.supreme = false
        return fs
    }
}
