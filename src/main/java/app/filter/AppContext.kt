package app.filter

import android.content.Context
import com.brisato.commercial_drivers.android.DriverApplication

object AppContext {
    /**
     * Read once on first access; every option label depends on it.
     */
    val context: Context = DriverApplication.AppAccessors.appContext
}
