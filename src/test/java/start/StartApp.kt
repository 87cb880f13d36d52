package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import host.AndroidKeyStoreStandIn
import host.Device
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (not a test: asserts nothing). Starts the backend replacement, then the app the
 * way Android does: the manifest's application, then its launcher activity, following each activity
 * the app starts until the screen settles; prints that screen's texts and writes a screenshot.
 *
 *     mvn -o -f app/pom.xml test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 *
 * Settings (system properties): start.lat / start.lng (device position, default Windsor, ON),
 * start.screenshot (default app/target/start-screen.png), start.waitMs (time run per screen, 1500).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val backend = BackendServer.start(0)
        System.setProperty("backend.url", "http://127.0.0.1:${backend.port()}/")
        AndroidKeyStoreStandIn.install()
        Device.setAndroidId(null)
        Device.setPosition(System.getProperty("start.lat", "42.2721").toDouble(), System.getProperty("start.lng", "-82.9556").toDouble())
        val app = RuntimeEnvironment.getApplication()
        val wait = Duration.ofMillis(System.getProperty("start.waitMs", "1500").toLong())

        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            println("start: ${type.simpleName}")
            activity = Robolectric.buildActivity(type, intent).setup().get()
            ShadowLooper.idleMainLooper(wait.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
            intent = shadowOf(app).nextStartedActivity
            // A system screen (the permission request over the landing screen) is not followed.
            if (intent != null && intent.component == null) { println("system: ${intent.action}"); intent = null }
        }
        val root = activity!!.window.decorView
        println("screen: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }

        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.screenshot", "target/start-screen.png")).absoluteFile
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
        backend.stop()
    }

    /** The texts shown on screen (TextViews and their subclasses: buttons, fields), in layout order. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString()?.let { "[$it]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
