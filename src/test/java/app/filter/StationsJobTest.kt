package app.filter

import app.TestBackend
import app.data.NearbyStationsRepository
import app.di.AppInitializer
import app.di.AppModule
import app.startup.SecurityInfoReader
import com.brisato.commercial_drivers.android.service.AppConfigResponse
import com.brisato.commercial_drivers.android.service.Hours
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import host.AndroidKeyStoreStandIn
import host.Device
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The rules the station screens (HomeJobTest) rest on but don't reach, through the app's own view model
 * (NearbyStationsViewModel) and repository (NearbyStationsRepository): the geofence away from the station
 * and in test mode, the recent picks' order, opening hours and the filter request.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StationsJobTest {
    companion object {
        val WINDSOR = LatLng(42.3149, -83.0364)
        @BeforeClass @JvmStatic fun startBackend() = TestBackend.start()
    }

    private val app by lazy { AndroidKeyStoreStandIn.install(); Device.setAndroidId(null); RuntimeEnvironment.getApplication() }

    private fun viewModel(): NearbyStationsViewModel {
        AppInitializer.initialize(app)
        return NearbyStationsViewModel(NearbyStationsRepository(app, AppModule.provideApiService(app)))
    }

    private fun hours(open: String, close: String) = Hours(open, close, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
    private fun station(id: String) = Station(id, 1f, 400.0, com.brisato.commercial_drivers.android.service.Location(42.2721, -82.9556, null, null, null, null), hours("0", "0"))

    @Test
    fun geofenceAndRecentPicksRules() = runBlocking {
        val vm = viewModel()
        // Geofence: 8 km away is outside the 400 m radius (the screens reach only "at the station"); test mode is always inside.
        vm.selectedStation.value = station("1001")
        vm.userLocation.value = WINDSOR
        SecurityInfoReader.appConfig = AppConfigResponse(isTestMode = false)
        assertFalse(vm.isWithinRadius())
        SecurityInfoReader.appConfig = AppConfigResponse(isTestMode = true)
        assertTrue(vm.isWithinRadius())

        // Picks are kept newest first, each once.
        listOf("1002", "1001", "1002").forEach { vm.stationRepository.saveStation(station(it)) }
        assertEquals(listOf("1002", "1001"), vm.stationRepository.getStationSearchItems().map { it.station.entityId })
    }

    @Test
    fun hoursAndFilterRequestRules() {
        AppInitializer.initialize(app)
        val s = station("1")
        assertEquals("Open 24 hours", s.formatHours())
        assertEquals("Open until 10:00 PM", s.copy(hours = hours("0600", "2200")).formatHours())

        // No option chosen asks for diesel stations; a text search sends no radius.
        assertTrue(FilterState().toRequest(null, 50, 1.0, 2.0).diesel)
        assertFalse(FilterState(wifi = true).toRequest(null, 50, 1.0, 2.0).diesel)
        assertEquals(50, FilterState().toRequest(null, 50, 1.0, 2.0).radius)
        assertEquals(null, FilterState().toRequest("tilbury", 50, 1.0, 2.0).radius)
    }
}
