/*
 * Checks how the app reacts to the session through its activities, against a backend whose data
 * demands version 3.1.0 with a forced update. signIn logs the card in through LoginRepositoryImpl
 * with the texted code. On this install's device id it saves the session and sets the logged-in
 * flag; on another id it only makes the backend record a newer login elsewhere, then restores the
 * id. Each test then makes the app react, either by resuming HomeActivity or by delivering pending
 * pushes. loginStarted then waits for the LoginActivity intent that logout starts.
 */
package app.login

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.TestBackend
import app.auth.TokenStore
import app.data.LoginRepositoryImpl
import app.di.AppModule
import app.result.Result
import app.startup.LocalStorage
import app.storage.StorageKeys
import app.util.DefaultDispatchers
import backend.BackendServer
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.HomeActivity
import com.brisato.commercial_drivers.android.LoginActivity
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.LoginMultifactorVerificationResponse
import host.AndroidKeyStoreStandIn
import host.Device
import host.FirebaseStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The session as the app joins it: the app config on start (AppActivity → MainViewModel.load →
 * UpdateChecker), the auth check on resume, push SIGNOUT → DriverApplication.logout → LoginActivity.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SessionJobTest {
    companion object {
        const val CARD = "707138001234567"
        const val PHONE = "4165550101"

        /** The backend's config demands an update (3.1.0) that the installed 3.0.0 lacks. */
        @BeforeClass @JvmStatic fun startBackend() {
            // Reads the default backend data from the classpath and edits two JSON fragments. A
            // replace changes nothing unless the text matches exactly, spacing included.
            val data = BackendServer::class.java.getResource("/backend-data.json")!!.readText()
                .replace("\"minVersion\": \"3.0.0\"", "\"minVersion\": \"3.1.0\"")
                .replace("\"forceUpdateRequired\": false", "\"forceUpdateRequired\": true")
            // The backend reads its data path from this property; the temporary file is deleted
            // when the JVM exits.
            System.setProperty("backend.data", File.createTempFile("backend", ".json").apply { writeText(data); deleteOnExit() }.path)
            TestBackend.start()
            // Cleared once start has run, so the edited data is used only for this start.
            System.clearProperty("backend.data")
        }
    }

    /**
     * The keystore and Android id are set up before the application is first fetched. Idling
     * afterwards lets the app's startup work run.
     */
    private val app by lazy {
        AndroidKeyStoreStandIn.install()
        Device.setAndroidId(null)
        (RuntimeEnvironment.getApplication() as DriverApplication).also { ShadowLooper.idleMainLooper() }   // push token stored
    }

    /** Signs the card in on [device] as the login screens do (code from the SMS outbox); this device keeps the session. */
    private fun signIn(device: String) = runBlocking {
        // Keeps this install's device id so it can be restored after a login as another device.
        val own = LocalStorage.get(StorageKeys.deviceId)
        LocalStorage.set(StorageKeys.deviceId, device)
        val repo = LoginRepositoryImpl(app, AppModule.provideApiService(app), DefaultDispatchers(), TokenStore(app))
        repo.login(CARD, "Truck@2024")
        // The cast throws, and fails the test, if verification did not return Result.Success.
        val verified = repo.verifyMultifactor(CARD, TestBackend.smsCode(PHONE)) as Result.Success
        // Only a login as this install is saved. A login as another device just changes the
        // backend's state; this device keeps the older session.
        if (device == own) {
            repo.saveLoginSession(CARD, verified.value as LoginMultifactorVerificationResponse)
            // commit writes the logged-in flag at once, before HomeActivity is built and reads it.
            LocalStorage.prefs!!.edit().putBoolean(StorageKeys.loggedIn.name, true).commit()
        } else LocalStorage.set(StorageKeys.deviceId, own)
    }

    private fun await(done: () -> Boolean) {
        // Up to 500 rounds of a 20 ms idle and a 10 ms sleep, which is roughly fifteen seconds.
        repeat(500) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); if (done()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    /** Waits until the app starts LoginActivity (logout's redirect) and gives its intent. */
    private fun loginStarted(): Intent {
        var intent: Intent? = null
        // Each read removes an intent from the queue, and intents for other activities are dropped
        // until one targets LoginActivity.
        await { intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == LoginActivity::class.java.name }; intent != null }
        return intent!!
    }

    @Test
    fun forcedUpdateOnStartThenSignedInElsewhereLogsOutToTheLoginDialog() {
        // Runs the lazy setup first.
        app
        signIn(LocalStorage.get(StorageKeys.deviceId))
        // setup takes HomeActivity through create, start and resume. The app config's forced
        // update then shows a dialog once the backend answers.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        await { ShadowDialog.getLatestDialog() != null }
        val update = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.btn_system_driver), update.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        // The update dialog cannot be cancelled, so the user cannot dismiss it.
        assertFalse(shadowOf(update).isCancelable)

        // A newer login on another device, which the backend records against the card.
        signIn("another-device")
        home.pause().resume()                       // the auth check on resume: INVALIDATED → logout
        // Builds LoginActivity from the intent that logout started.
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginStarted()).setup().get()
        assertEquals("", LocalStorage.get(StorageKeys.authToken))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The login screen explains the logout with the another-device message.
        assertEquals(login.getString(R.string.loggedOutAnotherDeviceMessage), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun pushSignoutLogsOut() {
        // Runs the lazy setup first.
        app
        signIn(LocalStorage.get(StorageKeys.deviceId))
        signIn("another-device")                    // the backend pushes SIGNOUT to this install
        // deliverPending returns how many pushes it delivered; more than 0 means SIGNOUT reached
        // this install.
        assertTrue(FirebaseStandIn.deliverPending(app) > 0)
        loginStarted()
        assertEquals("", LocalStorage.get(StorageKeys.authToken))
    }
}
