/*
 * Returns true for dates on or before currentMonthDate; an equal date counts as not after.
 */
package app.cyredex

import java.time.LocalDate

class NotAfterDatePredicate(private val currentMonthDate: LocalDate) : Function1<LocalDate, Boolean> {
    override fun invoke(it: LocalDate): Boolean = !it.isAfter(currentMonthDate)
}
