/*
 * Formats time values for display: a count of seconds as localized hour, minute and second words,
 * and a four-digit 24-hour clock string as a 12-hour time with AM/PM.
 */
package app.util

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.brisato.commercial_drivers.android.R

object DurationFormat {
    fun formatDuration(context: Context, seconds: Int): String {
        val hour = seconds / 3600
        val min = (seconds % 3600) / 60
        val sec = seconds % 60
        val hoursLabel = context.getString(R.string.hours)
        val minutesLabel = context.getString(R.string.minutes)
        val secondsLabel = context.getString(R.string.seconds)

        val result = StringBuilder()
        if (hour > 0) {
            result.append("$hour $hoursLabel ")
        }
        if (min > 0) {
            result.append("$min $minutesLabel ")
        }
        // Seconds are shown only for durations under a minute: 3725 splits into 1, 2 and 5 but
        // prints only hours and minutes, while 45 prints just seconds.
        if (hour == 0 && min == 0) {
            result.append("$sec $secondsLabel")
        }
        return result.trim().toString()
    }

    fun formatClockTime(time: String): String {
        return try {
            val calendar = Calendar.getInstance()
            // The last two characters are minutes and the rest are hours, so "1745" prints as
            // "05:45 PM" in an English locale; non-numeric or too-short input returns an empty
            // string.
            calendar.set(Calendar.HOUR_OF_DAY, time.dropLast(2).toInt())
            calendar.set(
                Calendar.MINUTE,
                time.takeLast(2).toInt(),
            )
            SimpleDateFormat(
                "hh:mm a",
                Locale.getDefault()
            ).format(calendar.time)
                .replace("a.m.", "AM")
                .replace("p.m.", "PM")
        } catch (e: Exception) {
            return ""
        }
    }
}
