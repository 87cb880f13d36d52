package app.fuel

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brisato.commercial_drivers.android.HomeActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import app.TestBackend
import app.auth.TokenStore
import app.data.LoginRepositoryImpl
import app.di.AppModule
import app.filter.NearbyStationsViewModel
import app.filter.Station
import app.fuel.receipt.FuelViewModel
import app.result.Result
import app.startup.LocalStorage
import app.storage.StorageKeys
import app.util.DefaultDispatchers
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.LoginMultifactorVerificationResponse
import com.google.android.gms.maps.model.LatLng
import host.AndroidKeyStoreStandIn
import host.Device
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.HttpURLConnection
import java.net.URL

/**
 * The fuel screens as the app joins them: the real DriverApplication and HomeActivity (its Hilt
 * factory builds the view models from the app's view model map), navigated to [start] the way the
 * station screen's "fuel up" tile opens the PIN screen, with a station selected.
 */
class FuelHost(start: Int, card: String, password: String, phone: String, args: android.os.Bundle? = null, stationId: String? = "1001") {
    val app: DriverApplication
    val activity: HomeActivity
    val nav: NavController
    val fuel: FuelViewModel
    val stations: NearbyStationsViewModel

    init {
        AndroidKeyStoreStandIn.install()
        Device.setAndroidId(null)
        app = RuntimeEnvironment.getApplication() as DriverApplication
        // The app's settings object outlives a test's application (app.di keeps one per process): a
        // fresh install has no sale prompt stored.
        DriverApplication.appSettings.salePrompts.set("")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        online(true)
        logIn(card, password, phone)

        // The app's HomeActivity on its home screen.
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        fuel = ViewModelProvider(activity)[FuelViewModel::class.java]
        stations = ViewModelProvider(activity)[NearbyStationsViewModel::class.java]
        stations.selectedStation.value = stationId?.let(::station)
        nav = activity.navController
        nav.navigate(start, args)
        idle()
    }

    fun online(on: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun logIn(card: String, password: String, phone: String) = runBlocking {
        LocalStorage.set(StorageKeys.deviceId, "device-$card")
        val repo = LoginRepositoryImpl(app, AppModule.provideApiService(app), DefaultDispatchers(), TokenStore(app))
        repo.login(card, password)
        val verified = repo.verifyMultifactor(card, TestBackend.smsCode(phone)) as Result.Success
        repo.saveLoginSession(card, verified.value as LoginMultifactorVerificationResponse)
    }

    /** A station of the backend's list, as the station screen selects it. */
    fun station(entityId: String): Station = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val list = (stations.stationRepository.getNearestStations(LatLng(42.2721, -82.9556), 20) as Result.Success<*>).value as List<Station>
        list.first { it.entityId == entityId }
    }

    val fragment: Fragment get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    fun <T : View> view(id: Int): T = fragment.requireView().findViewById(id)
    fun text(id: Int): String = view<TextView>(id).text.toString()
    fun type(id: Int, text: String) { view<TextView>(id).text = text; idle() }
    fun click(id: Int) { view<View>(id).performClick(); idle() }

    /** Runs the main looper for [ms] of its time (delayed tasks included) while the backend answers on other threads. */
    fun idle(ms: Long = 300) = repeat((ms / 20).toInt().coerceAtLeast(1)) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        Thread.sleep(10)
    }

    /** Idles until [done] holds (at most 500 rounds). */
    fun until(done: () -> Boolean) {
        repeat(500) { if (done()) return; idle(20) }
        check(done()) { "timed out on ${nav.currentDestination?.let { app.resources.getResourceEntryName(it.id) }}" }
    }

    fun at(destination: Int) = until {
        nav.currentDestination?.id == destination && fragment.view != null &&
            fragment.javaClass.name == (nav.currentDestination as? FragmentNavigator.Destination)?.className
    }

    companion object {
        /**
         * The backend's pump controls: the pump finishes (or fails) the sale. A sale its pump has
         * already finished on its own (backend.pumpDelayMs) answers 409, which is taken as done.
         */
        fun pump(action: String, saleId: String, message: String? = null): String {
            val query = "saleId=$saleId" + (message?.let { "&message=" + java.net.URLEncoder.encode(it, "UTF-8") } ?: "")
            val c = URL(System.getProperty("backend.url") + "control/pumps/$action?$query").openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        }
    }
}
