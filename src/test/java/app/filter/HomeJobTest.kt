package app.filter

import android.Manifest
import android.content.ClipboardManager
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
import com.brisato.commercial_drivers.android.ui.map.StationsFragment
import com.brisato.commercial_drivers.android.ui.stations.NearestStationHolderFragment
import com.brisato.commercial_drivers.android.ui.stations.moreinfo.NearestStationMoreInfoFragment
import com.google.android.gms.maps.model.LatLng
import androidx.fragment.app.Fragment
import host.AndroidKeyStoreStandIn
import host.Device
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The home screen and the station map as the app joins them (DriverApplication, HomeActivity, HomeFragment,
 * StationsFragment, NearestStationHolderFragment) at the device position Windsor, against the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HomeJobTest {
    companion object { @BeforeClass @JvmStatic fun startBackend() = TestBackend.start() }

    private fun open(locationOn: Boolean): Pair<HomeActivity, HomeFragment> {
        AndroidKeyStoreStandIn.install()
        Device.setAndroidId(null)
        Device.setPosition(StationsJobTest.WINDSOR.latitude, StationsJobTest.WINDSOR.longitude)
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

    private fun shown(activity: HomeActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun until(ok: () -> Boolean) { repeat(20) { if (!ok()) idle() }; assertTrue(ok()) }

    /** Lays [view] out at 1000 px square (list rows and pager pages are made in layout). */
    private fun layOut(view: View) = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY).let { view.measure(it, it); view.layout(0, 0, 1000, 1000) }

    private fun idle() = repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(10) }

    @Test
    fun locationServicesOffShowsAnErrorWhoseConfirmShowsTheCardError() {
        val (_, home) = open(locationOn = false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(View.VISIBLE, home.locationCard.errorState.visibility)
    }

    @Test
    fun theCardShowsTheNearestStationItsDirectionsCopyTheAddressAndServicesOpenTheMap() {
        val (activity, home) = open(locationOn = true)
        val card = home.locationCard                              // loading until the nearest station is in
        until { card.goodState.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.distance_shopping_title), card.title.text)
        assertTrue(card.distance.text.matches(Regex("[0-9.]+ km")))
        assertEquals("4345 County Road 42, Windsor", card.address.text.toString())
        assertEquals("Open 24 hours", card.timings.text)
        card.nearestDirections.performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("4345 County Road 42", clip.getItemAt(0).text)
        card.nearestServices.performClick()
        idle()
        assertTrue(shown(activity) is StationsFragment)
    }

    @Test
    fun theMapShowsTheStationsNearThePositionSelectsFiltersAndOpensDetails() {
        val (activity, home) = open(locationOn = true)
        home.locationCard.nearestServices.performClick()
        idle()
        val map = shown(activity) as StationsFragment
        until { map.markerStations.size == 2 }                   // markers and cards of the two stations within 50 km
        assertEquals(2, map.stationAdapter.itemCount)
        assertEquals(listOf("1001", "1002"), map.stationAdapter.stations.map { it.entityId })
        val marker = map.markerStations.entries.single { it.value.entityId == "1002" }.key!!
        map.mGoogleMap.clickMarker(marker)
        idle()
        assertEquals("1002", map.sharedModel.selectedStation.value!!.entityId)
        assertEquals(marker.position.latitude, map.mGoogleMap.cameraPosition.target.latitude, 1e-3)
        assertEquals(marker.position.longitude, map.mGoogleMap.cameraPosition.target.longitude, 1e-3)

        // An applied filter shows its chip and the stations that have it; clear all removes both.
        map.sharedModel.filterState.value = FilterState(truckParts = true)
        until { map.markerStations.size == 1 }
        assertEquals(View.VISIBLE, map.binding.chickletRecycler.visibility)
        assertEquals(1, map.loadingAdapter!!.itemCount)
        map.binding.clearAll.performClick()
        until { map.markerStations.size == 2 }
        assertEquals(View.GONE, map.binding.chickletRecycler.visibility)

        // Details from the card: the more-info page lists the services and hours; back returns to the map.
        layOut(map.binding.cardRecycler)
        (map.binding.cardRecycler.findViewHolderForAdapterPosition(0)!!.itemView as com.brisato.commercial_drivers.android.ui.components.LocationCardView).nearestServices.performClick()
        idle()
        val details = shown(activity) as NearestStationHolderFragment
        details.viewPager.currentItem = 1
        layOut(details.viewPager)
        idle()
        val moreInfo = details.childFragmentManager.fragments.filterIsInstance<NearestStationMoreInfoFragment>().single()
        until { moreInfo.hoursAdapter.itemCount > 0 }
        assertTrue(moreInfo.availableServicesAdapter.items.isNotEmpty())
        assertEquals(activity.getString(R.string._24_hours), moreInfo.hoursAdapter.items[0].value)
        details.back.performClick()
        idle()
        assertTrue(shown(activity) is StationsFragment)

        // No station near the position: the info card takes the carousel's place.
        val map2 = shown(activity) as StationsFragment
        map2.sharedModel.userLocation.value = LatLng(0.0, 0.0)
        until { map2.binding.infoCard.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, map2.binding.cardRecycler.visibility)
    }
}
