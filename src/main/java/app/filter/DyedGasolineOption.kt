/*
 * Sets dyedGasoline to false on the given state in place, then hands back that same instance.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object DyedGasolineOption : FilterOption(AppContext.context.getString(R.string.filter_option_dyed_gasoline)) {

    override fun apply(fs: FilterState): FilterState {
        fs.dyedGasoline = false
        return fs
    }
}
