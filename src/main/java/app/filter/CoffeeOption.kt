/*
 * The coffee option mutates the given state, turning coffee off, and returns that instance.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object CoffeeOption : FilterOption(AppContext.context.getString(R.string.filter_option_coffee)) {

    override fun apply(fs: FilterState): FilterState {
        fs.coffee = false
        return fs
    }
}
