package app.di

import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.HomeActivity

/** Posted by HomeActivity.onResume: makes it the app's current home screen (cleared again in its onDestroy). */
class ActionRunnable(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        DriverApplication.homeActivity = activity
    }
}
