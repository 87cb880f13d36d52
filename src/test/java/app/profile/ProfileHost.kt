package app.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.Fragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import app.TestBackend
import app.auth.TokenStore
import app.data.LoginRepositoryImpl
import app.di.AppModule
import app.fuel.ComposeTree
import app.result.Result
import app.startup.LocalStorage
import app.storage.StorageKeys
import app.util.DefaultDispatchers
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.HomeActivity
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.LoginMultifactorVerificationResponse
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AndroidKeyStoreStandIn
import host.Device
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The signed-in app as a user reaches the profile: the real DriverApplication and HomeActivity (the
 * Hilt factory builds the view models from the app's map), the profile tab picked in the bottom bar.
 */
class ProfileHost(card: String = "707138001234567", password: String = "Truck@2024", phone: String = "4165550101") {
    val app: DriverApplication
    val activity: HomeActivity
    val nav: NavController

    init {
        AndroidKeyStoreStandIn.install()
        Device.setAndroidId(null)
        app = RuntimeEnvironment.getApplication() as DriverApplication
        runBlocking {
            LocalStorage.set(StorageKeys.deviceId, "device-$card")
            val repo = LoginRepositoryImpl(app, AppModule.provideApiService(app), DefaultDispatchers(), TokenStore(app))
            repo.login(card, password)
            val verified = repo.verifyMultifactor(card, TestBackend.smsCode(phone)) as Result.Success
            repo.saveLoginSession(card, verified.value as LoginMultifactorVerificationResponse)
        }
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        nav = activity.navController
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.privacyESplash
        at(R.id.privacyESplash)
    }

    val fragment: Fragment get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    val screen: ComposeTree get() = ComposeTree(fragment.requireView())

    /** Taps the row tagged [tag]: the nearest clickable node holding it, as a finger on the text would. */
    fun click(tag: String) {
        until { runCatching { screen.tagged(tag).isNotEmpty() }.getOrDefault(false) }
        generateSequence(screen.tagged(tag).first()) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Robolectric draws no frames, and Compose lays out what changed after the first layout (a lazy
     * list shown after loading, whose items exist only once measured) from the window's next draw:
     * with [frames] (on unless a test turns it off), each idle lays out Compose as the UI test rule does.
     */
    var frames = true

    private fun composeRoots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let(::listOf)
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun idle(ms: Long = 200) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (frames) composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /** Idles until [done] holds (at most 5 s). */
    fun until(done: () -> Boolean) {
        repeat(250) { if (done()) return; idle(20) }
        check(done()) { "timed out on ${nav.currentDestination?.label}" }
    }

    /** [destination] is current and its own fragment shows (not the previous one, while the transaction is pending). */
    fun shows(destination: Int) = nav.currentDestination?.id == destination && fragment.view != null &&
        fragment.javaClass.name == (nav.currentDestination as? FragmentNavigator.Destination)?.className

    fun at(destination: Int) = until { shows(destination) && runCatching { screen.nodes.size > 1 }.getOrDefault(false) }
}
