package app.filter

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.TestBackend
import app.auth.TokenStore
import app.auth2.LoginRepository
import app.di.AppModule
import app.result.Result
import app.startup.LocalStorage
import app.storage.StorageKeys
import app.util.DefaultDispatchers
import com.brisato.commercial_drivers.android.DriverApplication
import com.brisato.commercial_drivers.android.HomeActivity
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.service.LoginMultifactorVerificationResponse
import com.brisato.commercial_drivers.android.ui.home.HomeFragment
import host.AndroidKeyStoreStandIn
import host.Device
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The home screen as the app joins it (DriverApplication, HomeActivity, HomeFragment): the card shows the nearest station. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HomeJobTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() = TestBackend.start() }

    private fun open(locationOn: Boolean): Pair<HomeActivity, HomeFragment> {
        AndroidKeyStoreStandIn.install()
        Device.setAndroidId(null)
        val app = RuntimeEnvironment.getApplication() as DriverApplication
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(locationOn)
        runBlocking {
            LocalStorage.set(StorageKeys.deviceId, "device-home")
            val repo = LoginRepository(app, AppModule.provideApiService(app), DefaultDispatchers(), TokenStore(app))
            repo.login("707138001234567", "Truck@2024")
            val verified = repo.verifyMultifactor("707138001234567", TestBackend.smsCode("4165550101")) as Result.Success
            repo.saveLoginSession("707138001234567", verified.value as LoginMultifactorVerificationResponse)
        }
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as HomeFragment
        return activity to home
    }

    private fun idle() = repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(10) }

    @Test
    fun locationServicesOffShowsAnErrorWhoseConfirmShowsTheCardError() {
        val (_, home) = open(locationOn = false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(View.VISIBLE, home.locationCard.errorState.visibility)
    }
}
