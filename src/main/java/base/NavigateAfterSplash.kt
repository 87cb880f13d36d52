package base

import android.app.Activity
import android.content.Intent
import com.brisato.commercial_drivers.android.LoginActivity

/** Run by SplashActivity after its delay: opens the login host (landing, first run, login) and closes the splash. */
class NavigateAfterSplash(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        activity.finish()
    }
}
