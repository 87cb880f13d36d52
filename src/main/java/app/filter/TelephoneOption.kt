/*
 * An option whose apply sets telephone to false on the given state and returns it.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object TelephoneOption : FilterOption(AppContext.context.getString(R.string.filter_option_telephone)) {

    override fun apply(fs: FilterState): FilterState {
        fs.telephone = false
        return fs
    }
}
