/*
 * Applying this option sets bulkDef to false in place and returns the state it was given.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object BulkDefOption : FilterOption(AppContext.context.getString(R.string.filter_option_bulk_def)) {

    override fun apply(fs: FilterState): FilterState {
        fs.bulkDef = false
        return fs
    }
}
