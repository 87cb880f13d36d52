/*
 * Builds a lazy-list item that reformats the 24-hour "TX_TIME" fragment argument as a 12-hour time
 * with AM/PM. A missing bundle or key shows an empty value.
 */
package com.brisato.commercial_drivers.android.ui.profile.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brisato.commercial_drivers.android.R
import app.cyredex.ReceiptFieldRow
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal fun TimeItem(
    fragment: CyreDexReceiptFragment,
): @Composable LazyItemScope.() -> Unit = {
    ReceiptFieldRow(
        label = stringResource(R.string.time),
        value = fragment.arguments?.getString("TX_TIME")?.let {
            // parse throws ParseException when the text does not begin with the HH:mm:ss pattern.
            // The parsed result carries only a time of day.
            val timeSource = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(it)
            // A 24-hour time: "09:05:00" is shown as "9:05 AM", "12:30:00" as "12:30 PM".
            val timeFormatter = SimpleDateFormat("h:mm a", Locale.getDefault())
            // This matches the parser's default time zone, so the parsed instant prints back at
            // the same clock time.
            timeFormatter.timeZone = TimeZone.getDefault()
            // Some locales write the day-period marker as "a.m."/"p.m."; normalize it to AM/PM
            return@let timeFormatter.format(timeSource)
                .replace("a.m.", "AM")
                .replace("p.m.", "PM")
        } ?: "",
        testTag = "time",
    )
}
