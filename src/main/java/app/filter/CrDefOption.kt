package app.filter

import com.brisato.commercial_drivers.android.R

object CrDefOption : FilterOption(AppContext.context.getString(R.string.cr_defs)) {

    /**
     * Changes fs in place and returns it, turning DEF at the pump off.
     */
    override fun apply(fs: FilterState): FilterState {
        fs.crDef = false
        return fs
    }
}
