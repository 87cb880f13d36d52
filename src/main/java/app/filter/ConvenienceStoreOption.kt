/*
 * A singleton option, labelled from a string resource, whose apply turns convenienceStore off on
 * the passed state.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object ConvenienceStoreOption : FilterOption(AppContext.context.getString(R.string.filter_option_convenience)) {

    override fun apply(fs: FilterState): FilterState {
        fs.convenienceStore = false
        return fs
    }
}
