/*
 * A filter option whose apply clears bankMachine on the passed state and returns that same object.
 */
package app.filter

import com.brisato.commercial_drivers.android.R

object BankMachineOption : FilterOption(AppContext.context.getString(R.string.filter_option_bank_machine)) {

    override fun apply(fs: FilterState): FilterState {
        fs.bankMachine = false
        return fs
    }
}
