// Stands for Firebase (a push service and analytics): FirebaseApp, FirebaseMessaging's token (a random
// id kept in the app's SharedPreferences, so it is stable per install), the messaging service base
// class and RemoteMessage. Delivery of queued pushes is host-side: host.FirebaseStandIn.
package com.google.firebase.messaging

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor(private val context: Context) {
    val token: Task<String> get() = TaskCompletionSource<String>().apply { setResult(tokenOf(context)) }.task

    companion object {
        @JvmStatic fun getInstance() = FirebaseMessaging(checkNotNull(FirebaseApp.context) {
            "Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first." })

        /** This install's token, made on first use. */
        @JvmStatic fun tokenOf(context: Context): String {
            val prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
            return prefs.getString("token", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("token", it).apply() }
        }
    }
}

/** A push as it arrives: [bundle] is its flat bundle; keys gcm.notification.title/body make the notification. */
class RemoteMessage(@JvmField val bundle: Bundle) {
    val data: Map<String, String> get() = bundle.keySet().filterNot { it.startsWith("gcm.") || it.startsWith("google.") }
        .associateWith { bundle.getString(it).orEmpty() }
    val notification: Notification? get() = bundle.getString("gcm.notification.title").let { title ->
        val body = bundle.getString("gcm.notification.body")
        if (title == null && body == null) null else Notification(title, body)
    }

    class Notification(val title: String?, val body: String?)

    override fun toString() = "RemoteMessage(${bundle.keySet().associateWith { bundle.getString(it) }})"
}

abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    /** Called for each push. */
    open fun onMessageReceived(message: RemoteMessage) {}
}
