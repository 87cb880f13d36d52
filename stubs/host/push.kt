// Stands for Firebase Cloud Messaging's delivery to the device: fetches the pushes the backend
// replacement queued for this install's token (GET <backend.url>outbox/push?token=) and hands each to
// the app's messaging service (the manifest's service for com.google.firebase.MESSAGING_EVENT) the
// way the real one does: the service is created, gets onMessageReceived per message, and is destroyed.
package host

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

object FirebaseStandIn {
    /** Delivers the pushes queued for this install; gives how many were delivered. */
    @JvmStatic fun deliverPending(context: Context): Int {
        val app = context.applicationContext as Application
        val base = checkNotNull(System.getProperty("backend.url")) { "system property backend.url is not set" }
        val url = URL(base + "outbox/push?token=" + URLEncoder.encode(FirebaseMessaging.tokenOf(app), "UTF-8"))
        val body = (url.openConnection() as HttpURLConnection).run {
            try { inputStream.bufferedReader().use { it.readText() } } finally { disconnect() }
        }
        val results = JSONObject(body).getJSONArray("results")
        if (results.length() == 0) return 0
        val service = createService(app) ?: return 0
        for (i in 0 until results.length()) {
            val fields = results.getJSONObject(i)
            val bundle = Bundle().apply { fields.keys().forEach { putString(it, fields.getString(it)) } }
            service.onMessageReceived(RemoteMessage(bundle))
        }
        service.onDestroy()
        return results.length()
    }

    /** Delivers pending pushes every [periodMs] on the main thread (for the start command). */
    @JvmStatic fun startPolling(context: Context, periodMs: Long) {
        val handler = Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            override fun run() {
                try { deliverPending(context) } catch (e: java.io.IOException) { System.err.println("push poll: $e") }
                handler.postDelayed(this, periodMs)
            }
        })
    }

    private fun createService(app: Application): FirebaseMessagingService? {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val name = app.packageManager.queryIntentServices(intent, 0).firstOrNull()?.serviceInfo?.name ?: return null
        val service = Class.forName(name, true, app.classLoader).getDeclaredConstructor().newInstance() as FirebaseMessagingService
        // Service.attach(context, thread, className, token, application, activityManager), as the system does.
        val attach = Service::class.java.declaredMethods.first { it.name == "attach" && it.parameterCount == 6 }
        attach.isAccessible = true
        attach.invoke(service, (app as ContextWrapper).baseContext, null, name, null, app, null)
        service.onCreate()
        return service
    }
}
