package app.di

import android.content.Context
import android.content.Intent
import com.brisato.commercial_drivers.android.LoginActivity

/**
 * Posted after logout (push SIGNOUT, INVALIDATED auth check, tablet login change): opens LoginActivity as
 * the only activity of a new task, with the "logged out on another device" dialog (the only writer of
 * the extra LoginActivity reads). The profile's own sign out passes [loggedOutElsewhere] false: no dialog.
 */
class LoginRedirect(private val context: Context, private val loggedOutElsewhere: Boolean = true) : Runnable {
    override fun run() {
        context.startActivity(
            Intent(context, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("LOGGED_OUT_MULTIPLE_DEVICES", loggedOutElsewhere)
        )
    }
}
