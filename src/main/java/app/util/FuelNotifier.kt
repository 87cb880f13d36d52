/*
 * Posts a low-priority, colorized status notification on the "Fuel" channel; the builder is a
 * member extension of NotificationManager, so callers need FuelNotifier in scope.
 */
package app.util

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.brisato.commercial_drivers.android.R

object FuelNotifier {
    @SuppressLint("MissingPermission")
    fun NotificationManager.showFuelNotification(
        context: Context,
        title: String,
        text: String,
    ) {
        val notification = NotificationCompat.Builder(context, "Fuel").run {
            setContentTitle(title)
            setContentText(text)
            setColor(context.getColor(R.color.color_b10a39))
            setColorized(true)
            setCategory(NotificationCompat.CATEGORY_STATUS)
            setSmallIcon(R.drawable.ic_notifications)
            setPriority(NotificationCompat.PRIORITY_LOW)
            // The shrunk calls c(true) and the field write m = true: auto-cancel, and the time shown.
            setAutoCancel(true)
            setShowWhen(true)
            build()
        }
        // The title is the tag and the id is fixed at 1, so a new notification with the same title
        // replaces the old one, while different titles stack.
        notify(title, 1, notification)
    }
}
