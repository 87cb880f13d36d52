package app.errors

import com.brisato.commercial_drivers.android.DriverApplication

/** The session-expired dialog's button: the session is over, so the driver is signed out to the login screen. */
class ErrorDismissListener : () -> Unit {
    override fun invoke() {
        (DriverApplication.appContext as DriverApplication).logout()
    }
}
