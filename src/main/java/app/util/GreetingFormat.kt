/*
 * Builds a time-of-day greeting followed by a space and a name, using the application context for
 * localized strings.
 */
package app.util

import android.icu.util.Calendar
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.R

object GreetingFormat {

    fun greetingFor(name: String): String {
        return buildString {
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            when {
                // Hours 0–11 pick morning, 12–16 afternoon and 17–23 evening, so 16:59 still gets
                // the afternoon greeting.
                hour < 12 ->
                    append(DriverApplication.appContext.getString(R.string.greeting_morning))
                hour < 17 ->
                    append(DriverApplication.appContext.getString(R.string.greeting_afternoon))
                else ->
                    append(DriverApplication.appContext.getString(R.string.greeting_evening))
            }
            append(" $name")
        }
    }
}
