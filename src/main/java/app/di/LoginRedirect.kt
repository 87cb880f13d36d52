package app.di

import android.content.Context
import android.content.Intent
import com.brisato.commercial_drivers.android.LoginActivity

/** Posted after logout: opens LoginActivity as the only activity of a new task. */
class LoginRedirect(private val context: Context) : Runnable {
    override fun run() {
        context.startActivity(
            Intent(context, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
