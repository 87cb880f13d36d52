package app.cyredex

import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.profile.history.FuelTxHistoryFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class MonthHeaderFormatter(
    private val currentMonthDate: LocalDate,
    private val fragment: FuelTxHistoryFragment,
    private val monthFormatter: DateTimeFormatter
) : Function1<LocalDate, String> {

    override fun invoke(it: LocalDate): String {
        // Only the month field is compared. A match shows the current_month string in place of the
        // formatted month, the same key the history screen groups its receipts under.
        val monthName = if (it.month == currentMonthDate.month) {
            fragment.getString(R.string.current_month)
        } else {
            it.format(monthFormatter)
        }
        // Both branches are uppercased, and uppercase() ignores the device locale.
        return monthName.uppercase()
    }
}
