/*
 * Runs start and login through the real activities and navigation graph: SplashActivity hands off
 * to LoginActivity, then come the terms, landing, login and SMS-code screens, and HomeActivity
 * after the code is verified. The helpers click views by id and read the NavHostFragment's current
 * destination to see where each action landed. Backend calls answer on other threads, so await
 * idles the main looper until a condition holds. Started activities are read from the
 * application's queue, which empties as it is read. smsScreen builds on loginScreen and submit, so
 * the tests on the code screen reuse the whole chain.
 */
package app.login

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.TestBackend
import com.brisato.commercial_drivers.android.HomeActivity
import com.brisato.commercial_drivers.android.LoginActivity
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AndroidKeyStoreStandIn
import host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.util.concurrent.TimeUnit

/**
 * Start and login through the app's own start: the manifest's DriverApplication, the launcher
 * SplashActivity, LoginActivity with the landing, login and SMS-code screens, against the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StartLoginJobTest {
    companion object {
        const val CARD = "707138001234567"
        const val PHONE = "4165550101"

        /**
         * Starts the backend once for the class.
         */
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
    }

    /**
     * The keystore is installed and the Android id cleared before the application is first
     * fetched.
     */
    private val app by lazy {
        AndroidKeyStoreStandIn.install()
        Device.setAndroidId(null)
        RuntimeEnvironment.getApplication()
    }

    /**
     * With 0, only work that is due now runs; a positive ms moves the looper clock forward so
     * delayed posts run too, as the splash test does with 1000.
     */
    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /** Runs the main looper until [done] (the backend answers on other threads). */
    private fun await(done: () -> Boolean) {
        // About five seconds in 10 ms sleeps before the test fails.
        repeat(500) { idle(); if (done()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    /**
     * Only works for LoginActivity; the navigation host sits in its R.id.fragment container.
     */
    private fun nav(activity: Activity) =
        ((activity as LoginActivity).supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController

    /**
     * Removes the next started intent from the queue and gives its class name, or null when no
     * activity was started.
     */
    private fun nextActivity(): String? = shadowOf(app).nextStartedActivity?.component?.className

    private fun loginScreen(): LoginActivity {
        app
        // setup runs create, start and resume, and the idle lets the landing screen settle.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        // The landing's login button moves to the login form, which the next assertion checks.
        login.findViewById<TextView>(R.id.loginButton).performClick()
        idle()
        assertEquals(R.id.loginFragment, nav(login).currentDestination?.id)
        return login
    }

    /**
     * Fills in the form and presses its button; the outcome arrives later from the backend.
     */
    private fun submit(login: LoginActivity, password: String) {
        login.findViewById<EditText>(R.id.cardNoInput).setText(CARD)
        login.findViewById<EditText>(R.id.passwordInput).setText(password)
        login.findViewById<TextView>(R.id.button).performClick()
    }

    @Test
    fun newInstallGoesFromSplashToLanding() {
        app
        // A new install has no session, so the splash goes to login.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Advances the clock a second so the splash's delayed hand-off can run.
        idle(1000)
        assertEquals(LoginActivity::class.java.name, nextActivity())
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        idle()
        assertEquals(R.id.landingFragment, nav(controller.get()).currentDestination?.id)
        // The SMS code retriever listens while the screen is in front: once, not after it is paused.
        fun smsReceivers() = shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED") }
        assertEquals(1, smsReceivers())
        controller.pause()
        assertEquals(0, smsReceivers())
        // Resuming registers it again, exactly once.
        controller.resume()
        assertEquals(1, smsReceivers())
    }

    @Test
    fun firstRunTermsThenLogin() {
        app
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        // Opens the terms screen from the login activity's first screen.
        login.findViewById<TextView>(R.id.btnTermsOfService).performClick(); idle()
        assertEquals(R.id.tocFragment, nav(login).currentDestination?.id)
        login.findViewById<android.view.View>(R.id.image).performClick(); idle()   // accepted
        // Accepting returns to the landing screen, where login continues.
        assertEquals(R.id.landingFragment, nav(login).currentDestination?.id)
        login.findViewById<TextView>(R.id.loginButton).performClick(); idle()
        assertEquals(R.id.loginFragment, nav(login).currentDestination?.id)
    }

    /** Card and password accepted: the SMS-code screen, the code texted to the card's phone. */
    private fun smsScreen(): LoginActivity = loginScreen().also {
        // The accepted password moves the flow on to the code screen once the backend answers.
        submit(it, "Truck@2024")
        await { nav(it).currentDestination?.id == R.id.loginSMSFragment }
    }

    private fun enterCode(login: LoginActivity, code: String) {
        // The code screen's button shares the id R.id.button with the login form's.
        login.findViewById<EditText>(R.id.edit_sms_code).setText(code)
        login.findViewById<TextView>(R.id.button).performClick()
    }

    @Test
    fun loginWithTheSmsCodeOpensHome() {
        val login = smsScreen()
        enterCode(login, TestBackend.smsCode(PHONE))
        var intent: android.content.Intent? = null   // the landing's permission request comes first
        // Drains started activities until HomeActivity's intent comes up; anything started earlier
        // is dropped.
        await { intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == HomeActivity::class.java.name }; intent != null }
        // LoginActivity finishes itself when it hands over to HomeActivity.
        assertTrue(login.isFinishing)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        idle()
        // The activity's toolbar field is the toolbar view in its layout, set up as the action
        // bar.
        assertEquals(home.toolbar, home.findViewById(R.id.toolbar))
        assertNotNull(home.supportActionBar)
        // HomeActivity opens on the home tab of the bottom bar.
        assertEquals(R.id.homeFragment, home.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId)
    }

    @Test
    fun shortOrWrongCodeShowsItsErrorAndResendTextsANewCode() {
        val login = smsScreen()
        // Keeps the current code to compare against after the resend.
        val first = TestBackend.smsCode(PHONE)
        enterCode(login, "12345")
        // Five digits are rejected on the screen with an inline error.
        assertEquals(login.getString(R.string.error_invalid_sms_code), login.findViewById<TextView>(R.id.error_message).text.toString())
        // A six-digit code sure to differ from the one sent, so only the backend can reject it.
        enterCode(login, if (first == "000000") "111111" else "000000")
        // The backend's rejection comes back as a dialog.
        await { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Invalid code", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.dismiss()
        login.findViewById<TextView>(R.id.resend_text).performClick()
        // Resend makes the backend text a new code; the wait ends once the outbox holds a
        // different one.
        await { TestBackend.smsCode(PHONE) != first }
        // Resending keeps the user on the code screen.
        assertEquals(R.id.loginSMSFragment, nav(login).currentDestination?.id)
    }

    @Test
    fun wrongPasswordShowsTheInlineError() {
        val login = loginScreen()
        submit(login, "Wrong@2024")
        val layout = login.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.passwordLayout)
        // The helper text stays null until the backend's rejection arrives.
        await { layout.helperText != null }
        assertEquals(login.getString(R.string.error_invalid_login), layout.helperText.toString())
    }
}
