/*
 * Runs the tablet flavour's login with a content provider that serves one row under
 * IsaacSecurityProvider.AUTHORITY. Two cards are registered through VendorRepository before any
 * screen exists, and their pushes delivered, so the login screen lists both. The test removes one
 * card with its icon, signs in by tapping the other, delivers the code push and waits for
 * HomeActivity. A LOGIN_CHANGED broadcast must then send the app back to LoginActivity. await and
 * started idle the looper and drain started activities as the other login tests do.
 */
package app.login

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.TestBackend
import app.auth.TokenStore
import app.data.VendorRepository
import app.di.AppModule
import app.result.Result
import app.util.DefaultDispatchers
import com.brisato.commercial_drivers.android.HomeActivity
import com.brisato.commercial_drivers.android.LoginActivity
import com.brisato.commercial_drivers.android.R
import host.AndroidKeyStoreStandIn
import host.Device
import host.FirebaseStandIn
import host.IsaacSecurityProvider
import app.startup.LocalStorage
import app.storage.StorageKeys
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The tablet (ISAAC) flavour: the login screen lists the cards registered on this tablet; a tap signs in (code by push), the icon removes one. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h900dp")   // room for the card list under the login form
class TabletLoginTest {
    /**
     * Starts the backend once for the class.
     */
    companion object { @BeforeClass @JvmStatic fun startBackend() = TestBackend.start() }

    private fun await(done: () -> Boolean) {
        // Up to 500 rounds of a 20 ms idle and a 10 ms sleep before the test fails.
        repeat(500) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); if (done()) return; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    /**
     * Reading drains the started-activity queue until an intent for the named class comes up; the
     * intents read past are dropped.
     */
    private fun started(name: String): Intent? = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .firstOrNull { it.component?.className == name }

    @Test
    fun registeredCardIsRemovedOrSignsInAndTheTabletsLoginChangeLogsOut() {
        AndroidKeyStoreStandIn.install()
        Device.setAndroidId(null)
        // The single row the provider serves to the app, keyed by column name.
        IsaacSecurityProvider.rows = listOf(mapOf("username" to "driver", "password" to "x", "driverno" to "D-100",
            "is_active" to "true", "server_name" to "isaac", "serial" to "SN-100", "vehicleno" to "V-100"))
        // Registered before the application is fetched, so the app can query the provider from its
        // first start.
        ShadowContentResolver.registerProviderInternal(IsaacSecurityProvider.AUTHORITY, IsaacSecurityProvider())
        val app = RuntimeEnvironment.getApplication()
        // Lets the app's startup work run before the cards are registered.
        ShadowLooper.idleMainLooper()
        runBlocking {   // two cards were registered on this tablet (sign-up with card and PIN)
            val vendors = VendorRepository(app, AppModule.provideApiService(app), DefaultDispatchers(), TokenStore(app))
            // Both registrations must succeed, or the list below would not hold two rows.
            assertTrue(vendors.register(StartLoginJobTest.CARD, "1234") is Result.Success<*>)
            assertTrue(vendors.register("707138002345678", "2345") is Result.Success<*>)
        }
        FirebaseStandIn.deliverPending(app)   // their sign-up pushes, before the app shows a screen

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The login button moves to the form with the list of registered cards below it.
        login.findViewById<TextView>(R.id.loginButton).performClick()
        fun list(): RecyclerView? = login.findViewById(R.id.list)
        fun row(i: Int) = list()!!.findViewHolderForAdapterPosition(i)!!.itemView
        // Waits for both rows and for the second row's holder to be laid out, since row(1) needs
        // it.
        await { list()?.adapter?.itemCount == 2 && list()!!.findViewHolderForAdapterPosition(1) != null }
        // The second card, 707138002345678, is shown masked, with its first four and last four
        // digits around two groups of stars.
        assertEquals("7071 *** *** 5678", row(1).findViewById<TextView>(R.id.textCardNumber).text.toString())
        row(1).findViewById<android.view.View>(R.id.buttonCheck).performClick()   // its remove icon
        // Removing the card drops the list to one row.
        await { list()!!.adapter!!.itemCount == 1 }
        // The one row left is the first card, 707138001234567.
        assertEquals("7071 *** *** 4567", row(0).findViewById<TextView>(R.id.textCardNumber).text.toString())

        row(0).performClick()                                                    // signs in with the card
        // Exactly one push is pending, the sign-in code; deliverPending keeps delivering until it
        // returns 1.
        await { FirebaseStandIn.deliverPending(app) == 1 }                       // its code, by push
        var home: Intent? = null
        await { home = started(HomeActivity::class.java.name); home != null }
        // The tapped card is the one stored as signed in.
        assertEquals(StartLoginJobTest.CARD, LocalStorage.get(StorageKeys.cardNumber))
        runBlocking {   // the driver's session: the calls after it are taken (the receipts, 401 without one)
            // Sends the stored token as a bearer header to a call that needs a session.
            AppModule.provideFuelApiService(app).getHistoricalReceipts("Bearer " + LocalStorage.get(StorageKeys.authToken), StartLoginJobTest.CARD)
        }

        Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        // LOGIN_CHANGED goes to the app after HomeActivity is set up, and the wait below expects
        // the app to start LoginActivity in response.
        app.sendBroadcast(Intent("com.isaac.onthego.LOGIN_CHANGED"))   // the tablet's login changed: logout
        await { started(LoginActivity::class.java.name) != null }
    }
}
