package app.filter

import com.brisato.commercial_drivers.android.R
import app.util.DurationFormat
import com.brisato.commercial_drivers.android.service.Hours
import com.brisato.commercial_drivers.android.service.Location

data class Station(

    val entityId: String,

    val drivingDistance: Float,

    val geofenceRadius: Double?,

    val location: Location,

    val hours: Hours,

    val isRecentHistory: Boolean = false
) {

    /**
     * Only the closing time appears in the text; the opening time is used only for the 24-hour
     * check.
     */
    fun formatHours(): String {

        // Hours text that is not a whole number (null) is neither 24 hours nor a closing time.
        var open = hours.openHours.toString().trim()
        var close = hours.closeHours.toString().trim()

        // Opening and closing both at zero means the station never closes.
        if (open.toIntOrNull() == close.toIntOrNull()
            && open.toIntOrNull() == 0
        ) {

            return AppContext.context.getString(R.string.open_24_hours)

        } else {

            return String.format(
                AppContext.context.getString(R.string.open_time_format),
                DurationFormat.formatClockTime(close)
            )
        }
    }
}
