/*
 * Maps a date to the day after it, rolling over month and year ends.
 */
package app.cyredex

import java.time.LocalDate

class NextDayMapper : Function1<LocalDate, LocalDate> {
    override fun invoke(it: LocalDate): LocalDate = it.plusDays(1)
}
