package app.login

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.TestBackend
import com.brisato.commercial_drivers.android.HomeActivity
import com.brisato.commercial_drivers.android.LoginActivity
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.SplashActivity
import host.AndroidKeyStoreStandIn
import host.Device
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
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

        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
    }

    private val app by lazy {
        AndroidKeyStoreStandIn.install()
        Device.setAndroidId(null)
        RuntimeEnvironment.getApplication()
    }

    private fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /** Runs the main looper until [done] (the backend answers on other threads). */
    private fun await(done: () -> Boolean) {
        repeat(500) { idle(); if (done()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    private fun nav(activity: Activity) =
        ((activity as LoginActivity).supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController

    private fun nextActivity(): String? = shadowOf(app).nextStartedActivity?.component?.className

    private fun loginScreen(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        login.findViewById<TextView>(R.id.loginButton).performClick()
        idle()
        assertEquals(R.id.loginFragment, nav(login).currentDestination?.id)
        return login
    }

    private fun submit(login: LoginActivity, password: String) {
        login.findViewById<EditText>(R.id.cardNoInput).setText(CARD)
        login.findViewById<EditText>(R.id.passwordInput).setText(password)
        login.findViewById<TextView>(R.id.button).performClick()
    }

    @Test
    fun newInstallGoesFromSplashToLanding() {
        app
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(1000)
        assertEquals(LoginActivity::class.java.name, nextActivity())
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        assertEquals(R.id.landingFragment, nav(login).currentDestination?.id)
    }

    @Test
    fun firstRunTermsAcceptedReturnsToLanding() {
        app
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        login.findViewById<TextView>(R.id.btnTermsOfService).performClick(); idle()
        assertEquals(R.id.tocFragment, nav(login).currentDestination?.id)
        login.findViewById<android.view.View>(R.id.image).performClick(); idle()   // accepted
        assertEquals(R.id.landingFragment, nav(login).currentDestination?.id)
    }
}
